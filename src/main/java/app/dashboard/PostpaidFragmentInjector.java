package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.AlertaReciboPresenter;
import app.presenter.MainPresenter;

/**
 * Sets BalanceFragment fields by direct assignment. setSessionManager fills paymentHelper and
 * setSettings fills presenter.
 */
public abstract class PostpaidFragmentInjector {

    public static void setAnalyticsTracker(BalanceFragment fragment, FirebaseManager tracker) {
        fragment.analytics = tracker;
    }

    public static void setSessionManager(BalanceFragment fragment, MainPresenter presenter) {
        fragment.paymentHelper = presenter;
    }

    public static void setSettings(BalanceFragment fragment, AlertaReciboPresenter presenter) {
        fragment.presenter = presenter;
    }

}
