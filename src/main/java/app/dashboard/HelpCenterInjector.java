/*
 * Static setters that write HelpCenterFragment's five injected fields directly, one field per
 * method, with no checks. They rely on those fields being package-private in this package, so
 * making any field private breaks its setter.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.ClienteTipoPresenter;
import app.presenter.MainPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.UserSessionPresenter;

public abstract class HelpCenterInjector {

    public static void injectPresenter(HelpCenterFragment target, ShoppingPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectDataManager(HelpCenterFragment target, UserSessionPresenter dataManager) {
        target.dataManager = dataManager;
    }

    public static void injectEventTracker(HelpCenterFragment target, MainPresenter eventTracker) {
        target.eventTracker = eventTracker;
    }

    public static void injectAnalytics(HelpCenterFragment target, FirebaseManager analytics) {
        target.analytics = analytics;
    }

    /**
     * Supplies the presenter whose getTipoCliente value chooses which advisor number is dialed.
     */
    public static void injectSession(HelpCenterFragment target, ClienteTipoPresenter session) {
        target.session = session;
    }
}
