/*
 * Static helpers that assign LoginFragment's four injected fields directly. Because they share its
 * package, they can reach those package-private fields, and each call overwrites one dependency.
 */
package app.login;

import app.analytics.FirebaseManager;

import app.presenter.LoginPresenter;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;

public abstract class LoginInjector {

    public static void injectAnalytics(LoginFragment fragment, FirebaseManager analytics) {
        fragment.analytics = analytics;
    }

    public static void injectSession(LoginFragment fragment, MainPresenter session) {
        fragment.session = session;
    }

    public static void injectPresenter(LoginFragment fragment, LoginPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectCoordinator(LoginFragment fragment, ReceiptHistoryPresenter coordinator) {
        fragment.coordinator = coordinator;
    }
}
