/*
 * Implements the analytics interface by turning each send call into a Google Analytics event hit,
 * with cat as category, event as action and comp as label. All other interface methods are empty,
 * so logging, labels, splits and credentials have no effect here. The tracker is created on the
 * first send and then reused.
 */
package com.drateria.sdk.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsGoogle implements com.drateria.sdk.analytics.IAnalytics {

    private final Context analyticsContext;

    private Tracker analyticsTracker;

    public AnalyticsGoogle(Context analyticsContext){
        this.analyticsContext = analyticsContext;
    }

    @Override
    public void send(String comp, String cat, String event){
        // The tracker is fetched through the synchronized getter on each send. If it is null, the
        // hit is dropped without any report.
        analyticsTracker = getDefaultTracker();
        if (analyticsTracker != null) {
            analyticsTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(cat)
                    .setAction(event)
                    .setLabel(comp)
                    .build());
        }
    }

    @Override
    public void split_log() {


    }

    @Override
    public void set_log_label(String log_label) {

    }

    @Override
    public void provide_credentials(String user, String password) {

    }

    @Override
    public void log_data(byte[] data, String verbosity, String comp, String event, String label){

    }

    @Override
    public void log_string(String verbosity, String comp, String event, String label){

    }

    /**
     * Builds the tracker from the stored context only while the field is null. After that it
     * returns the cached instance.
     */
    synchronized private Tracker getDefaultTracker() {
        if(analyticsTracker == null){
            analyticsTracker = GoogleAnalytics.getInstance(analyticsContext).newTracker("UA-XXXXXXXXX-X");
        }
        return analyticsTracker;
    }

}
