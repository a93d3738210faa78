package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Field injector for RechargeFragment.
 */
public abstract class PresenterInjector {

    /**
     * Writes into RechargeFragment's config and session fields; each setter is named after
     * the field it writes.
     */
    public static void setConfig(RechargeFragment instance, FirebaseManager tracker) {
        instance.config = tracker;
    }

    public static void setSession(RechargeFragment instance, MainPresenter presenter) {
        instance.session = presenter;
    }
}
