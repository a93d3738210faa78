/*
 * Static setters that each assign one of HomeFragment's package-private injected fields directly,
 * so they only work from the fragment's package; the abstract class holds no state.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.BranchLocatorPresenter;
import app.presenter.HomePresenter;

public abstract class HomeFragmentInjector {

    public static void injectAppRepository(HomeFragment fragment, HomePresenter appRepository){
        fragment.appRepository = appRepository;
    }

    public static void injectPresenter(HomeFragment fragment, BranchLocatorPresenter presenter){
        fragment.presenter = presenter;
    }

    public static void injectTracker(HomeFragment fragment, FirebaseManager tracker){
        fragment.tracker = tracker;
    }


}
