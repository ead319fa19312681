package io.elvizo.core.extension;

import android.content.Context;

import io.elvizo.core.extension.gpat.FacebookExtension;
import io.elvizo.core.helpers.AppCache;

/**
 * Picks the extension of the stored app: app 1015 signs in with Facebook, all others get the plain
 * extension.
 */
public final class ExtensionFactory {
    public static Extension create(Context context) {
        if (AppCache.sessionInfo.appId == 1015) {
            return new FacebookExtension();
        }
        return new Extension();
    }
}
