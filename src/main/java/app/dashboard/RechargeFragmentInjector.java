package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Sets RechargeFragment's package-private injected fields from the per-screen component.
 */
public abstract class RechargeFragmentInjector {
    public static void setSession(RechargeFragment fragment, MainPresenter session) {
        fragment.session = session;
    }

    public static void setConfig(RechargeFragment fragment, FirebaseManager config) {
        fragment.config = config;
    }
}
