// Stand-in for the Fabric SDK (not served): it only records that the kits were started.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private static boolean initialized;

    public static void with(Context context, Object... kits) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
