package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Sets OtherManagementFragment's package-private injected fields from the per-screen component.
 */
public abstract class OtherManagementFragmentInjector {
    public static void setTracker(OtherManagementFragment fragment, FirebaseManager tracker) {
        fragment.tracker = tracker;
    }

    public static void setPresenter(OtherManagementFragment fragment, MainPresenter presenter) {
        fragment.presenter = presenter;
    }
}
