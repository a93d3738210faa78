/*
 * Static setters that assign ErrorFragment2's injected presenter, session and analytics fields
 * directly; they compile only because those fields are package-private in this same package.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;

public abstract class ErrorFragmentInjector2 {

    public static void injectPresenter(ErrorFragment2 target, ReceiptHistoryPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectSession(ErrorFragment2 target, MainPresenter session) {
        target.session = session;
    }

    public static void injectAnalytics(ErrorFragment2 target, FirebaseManager analytics) {
        target.analytics = analytics;
    }
}
