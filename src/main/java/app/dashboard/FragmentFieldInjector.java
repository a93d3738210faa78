/*
 * Static setters that assign the tracker and presenter fields of an OtherManagementFragment, so
 * outside code in the same package can inject them.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class FragmentFieldInjector {

    public static void setTracker(OtherManagementFragment component, FirebaseManager injectedField) {
        component.tracker = injectedField;
    }

    public static void setPresenter(OtherManagementFragment component, MainPresenter injectedField) {
        component.presenter = injectedField;
    }

}
