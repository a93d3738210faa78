/*
 * Static setters that assign a notifications presenter, a shopping presenter and an analytics
 * manager to the package-visible fields of a BandejaNotificacionesFragment, one field per method,
 * with no checks or ordering needs.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;

public abstract class FieldInjector {
    public static void setPresenter(BandejaNotificacionesFragment comp, NotificationsPresenter sessionManager) {
        comp.presenter = sessionManager;
    }

    public static void setSession(BandejaNotificacionesFragment comp, ShoppingPresenter planRegistry) {
        comp.session = planRegistry;
    }

    public static void setAnalytics(BandejaNotificacionesFragment comp, FirebaseManager analytics) {
        comp.analytics = analytics;
    }
}
