/*
 * Assigns the tracker to ExpandableListFragment's package-private injected field directly.
 */
package app.dashboard;

import app.analytics.FirebaseManager;

public abstract class ExpandableListFragmentInjector {

    public static void injectTracker(ExpandableListFragment fragment, FirebaseManager tracker){
        fragment.tracker = tracker;
    }
}
