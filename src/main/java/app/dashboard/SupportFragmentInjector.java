/*
 * Static setters that assign MenuFragment's six injected fields, each a plain assignment with no
 * checks or side effects. They need those fields to be visible from this package.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.DetailPresenter;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;

/**
 * Parameter names here differ from the MenuFragment fields they set. For example, `dataManager`
 * goes to `notificationsPresenter` and `repository` goes to `sessionCleaner`.
 */
public abstract class SupportFragmentInjector {

    public static void injectNotificationsPresenter(MenuFragment target, NotificationsPresenter dataManager) {
        target.notificationsPresenter = dataManager;
    }

    public static void injectDetailPresenter(MenuFragment target, DetailPresenter store) {
        target.detailPresenter = store;
    }

    /**
     * Whatever ShoppingPresenter is passed becomes the fragment's sessionCleaner; calling again
     * replaces the earlier value.
     */
    public static void injectSessionCleaner(MenuFragment target, ShoppingPresenter repository) {
        target.sessionCleaner = repository;
    }

    public static void injectSessionManager(MenuFragment target, MainPresenter sessionManager) {
        target.sessionManager = sessionManager;
    }

    public static void injectAnalytics(MenuFragment target, FirebaseManager analytics) {
        target.analytics = analytics;
    }

    public static void injectHomePresenter(MenuFragment target, HomePresenter presenter) {
        target.homePresenter = presenter;
    }
}
