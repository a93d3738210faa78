/*
 * Static setters that write each injected field of ServiceDetailFragment directly, one field per
 * method. This works because the class is in the fragment's package and the fields are
 * package-private.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;

/**
 * Sets the injected dependencies of ServiceDetailFragment
 */
public abstract class ServiceDetailFragmentInjector {

    public static void setServiceDetailPresenter(ServiceDetailFragment fragment, HomePresenter presenter) {
        fragment.serviceDetailPresenter = presenter;
    }

    public static void setAnalyticsTracker(ServiceDetailFragment fragment, FirebaseManager tracker) {
        fragment.analyticsTracker = tracker;
    }

    public static void setPresenter(ServiceDetailFragment fragment, MainPresenter presenter) {
        fragment.presenter = presenter;
    }
}
