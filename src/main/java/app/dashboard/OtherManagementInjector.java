/*
 * Static setters that assign OtherManagementFragment2's analytics and presenter fields directly,
 * outside injectDependencies.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class OtherManagementInjector {
    static public void setAnalytics(OtherManagementFragment2 fragment,FirebaseManager value){
        fragment.analytics = value;
    }

    static public void setPresenter(OtherManagementFragment2 fragment, MainPresenter value){
        fragment.presenter = value;
    }

}
