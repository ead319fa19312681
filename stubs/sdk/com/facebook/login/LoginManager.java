// Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt): nobody signs in
// through it here, so logOut has nothing to forget.
package com.facebook.login;

public final class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
    }
}
