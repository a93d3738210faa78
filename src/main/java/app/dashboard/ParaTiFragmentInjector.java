/*
 * Static setters that write ParaTiFragment's package-visible tracker, presenter and
 * secondaryPresenter fields directly. They must run before onCreateView, which uses tracker and
 * triggers presenter calls.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Field injector for ParaTiFragment.
 */
public abstract class ParaTiFragmentInjector {

    public static void setTracker(ParaTiFragment instance, FirebaseManager tracker) {
        instance.tracker = tracker;
    }

    public static void setPresenter(ParaTiFragment instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setSecondaryPresenter(ParaTiFragment instance, MainPresenter secondaryPresenter) {
        instance.secondaryPresenter = secondaryPresenter;
    }
}
