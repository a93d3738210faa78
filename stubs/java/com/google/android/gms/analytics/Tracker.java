// Stand-in for Google Analytics v4's Tracker: no analytics service can be had here, so each hit
// is written to the log under the tracking id instead of being sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String mTrackingId;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", mTrackingId + " " + hit);
    }
}
