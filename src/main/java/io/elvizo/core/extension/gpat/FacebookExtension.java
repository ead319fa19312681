package io.elvizo.core.extension.gpat;

import com.facebook.login.LoginManager;

import io.elvizo.core.extension.Extension;

/**
 * Facebook sign-in of app 1015; the settings screen logs out through its login controller.
 */
public class FacebookExtension extends Extension {
    public static LoginManager loginController;

    public FacebookExtension() {
        loginController = LoginManager.getInstance();
    }
}
