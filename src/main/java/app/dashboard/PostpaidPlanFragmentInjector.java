/*
 * Static helpers assign a PostpaidPlanFragment's presenter, analytics and account fields directly.
 * The account field receives a MainPresenter and the presenter field an AlertaReciboPresenter.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.AlertaReciboPresenter;
import app.presenter.MainPresenter;

public abstract class PostpaidPlanFragmentInjector {

    public static void injectPresenter(PostpaidPlanFragment injectee, AlertaReciboPresenter sessionStore) {
        injectee.presenter=sessionStore;
    }

    public static void injectAnalytics(PostpaidPlanFragment injectee, FirebaseManager analytics) {
        injectee.analytics=analytics;
    }

    public static void injectAccount(PostpaidPlanFragment injectee, MainPresenter sessionManager) {
        injectee.account=sessionManager;
    }
}
