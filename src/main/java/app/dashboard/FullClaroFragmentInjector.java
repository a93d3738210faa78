/*
 * Static setters that write each injected field of FullClaroFragment directly, one field per
 * method. This works because the class is in the fragment's package and the fields are
 * package-private.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.FullClaroPresenter;
import app.presenter.MainPresenter;

/**
 * Sets the injected dependencies of FullClaroFragment
 */
public abstract class FullClaroFragmentInjector {

    public static void setAnalyticsTracker(FullClaroFragment fragment, FirebaseManager tracker) {
        fragment.analyticsTracker = tracker;
    }

    public static void setPresenter(FullClaroFragment fragment, MainPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setFullClaroPresenter(FullClaroFragment fragment, FullClaroPresenter fullClaroPresenter) {
        fragment.fullClaroPresenter = fullClaroPresenter;
    }
}
