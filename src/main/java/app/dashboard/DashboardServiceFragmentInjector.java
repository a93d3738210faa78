/*
 * Static helpers write collaborators directly into a DashboardServiceFragment's fields, one field
 * per method. A HomePresenter goes into the field named sessionManager, and a MainPresenter goes
 * into eventTracker.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;

public abstract class DashboardServiceFragmentInjector {

    public static void injectSessionManager(DashboardServiceFragment injectee, HomePresenter accountRepository) {
        injectee.sessionManager=accountRepository;
    }

    public static void injectEventTracker(DashboardServiceFragment injectee, MainPresenter eventTracker) {
        injectee.eventTracker=eventTracker;
    }

    public static void injectAnalyticsTracker(DashboardServiceFragment injectee, FirebaseManager analyticsTracker) {
        injectee.analyticsTracker=analyticsTracker;
    }
}
