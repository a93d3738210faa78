/*
 * Static setters let dependency-injection code fill ProfileFragment's three injected fields.
 * onCreateView uses screenConfig and profilePresenter at once, so both must be set before it runs.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.UserDataProvider;
import app.presenter.UserInfoPresenter;

public abstract class ProfileFragmentInjector {
    public static void injectNamePresenter(ProfileFragment instance, UserInfoPresenter namePresenter) {
        instance.namePresenter = namePresenter;
    }

    public static void injectScreenConfig(ProfileFragment instance, FirebaseManager screenConfig) {
        instance.screenConfig = screenConfig;
    }

    public static void injectProfilePresenter(ProfileFragment instance, UserDataProvider profilePresenter) {
        instance.profilePresenter = profilePresenter;
    }
}
