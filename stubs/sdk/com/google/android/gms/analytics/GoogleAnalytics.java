// Stand-in for Google Analytics (not served): it hands out trackers and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    public boolean dispatching;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void dispatchLocalHits() {
        dispatching = true;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
