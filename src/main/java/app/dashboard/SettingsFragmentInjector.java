/*
 * Assigns the analytics field of a SettingsFragment directly.
 */
package app.dashboard;

import app.analytics.FirebaseManager;

public abstract class SettingsFragmentInjector {

    public static void injectAnalytics(SettingsFragment injectee, FirebaseManager analytics) {
        injectee.analytics=analytics;
    }
}
