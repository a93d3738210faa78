/*
 * Static setters that write three BalanceFragment fields directly, one per method, from the same
 * package. Each call replaces the field's previous value, and the arguments are stored as given.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.AlertaReciboPresenter;
import app.presenter.MainPresenter;

/**
 * Sets BalanceFragment fields by direct assignment. setMainPresenter fills mainPresenter and
 * setPresenter fills presenter.
 */
public abstract class PostpaidFragmentInjector {

    public static void setAnalytics(BalanceFragment fragment, FirebaseManager tracker) {
        fragment.analytics = tracker;
    }

    public static void setMainPresenter(BalanceFragment fragment, MainPresenter mainPresenter) {
        fragment.mainPresenter = mainPresenter;
    }

    public static void setPresenter(BalanceFragment fragment, AlertaReciboPresenter presenter) {
        fragment.presenter = presenter;
    }

}
