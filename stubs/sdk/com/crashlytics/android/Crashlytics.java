// Stand-in for Crashlytics (not served): keys and log lines go to the device log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    public static void setString(String key, String value) {
        Log.i("Crashlytics", key + "=" + value);
    }

    public static void log(String message) {
        Log.i("Crashlytics", message);
    }
}
