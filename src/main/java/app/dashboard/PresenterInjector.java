package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Field injector for RechargeFragment.
 */
public abstract class PresenterInjector {

    /**
     * Writes into RechargeFragment's config and session fields, not fields named after these
     * setters.
     */
    public static void setTracker(RechargeFragment instance, FirebaseManager tracker) {
        instance.config = tracker;
    }

    public static void setPresenter(RechargeFragment instance, MainPresenter presenter) {
        instance.session = presenter;
    }
}
