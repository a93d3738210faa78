/*
 * Static setters that write the two MainPresenter fields and the analytics field of
 * PrepagoFragment, which are the same fields it marks with @Inject; each one is a plain
 * assignment, so they can be called in any order.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class PrepagoFieldInjector {
    public static void setPlanRegistry(PrepagoFragment comp, MainPresenter planRegistry) {
        comp.planRegistry = planRegistry;
    }

    public static void setSessionManager(PrepagoFragment comp, MainPresenter sessionManager) {
        comp.sessionManager = sessionManager;
    }

    public static void setAnalytics(PrepagoFragment comp, FirebaseManager analytics) {
        comp.analytics = analytics;
    }
}
