/*
 * Static setters that assign the tracker, navigator and presenter fields of a LoginFragment2. They
 * can do this directly because those fields are package-private and this class is in the same
 * package.
 */
package app.login;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;
import app.presenter.SmsPresenter;

public abstract class LoginFragmentInjector {
    public static void injectTracker(
            LoginFragment2 instance,
            FirebaseManager tracker
    ) {
        instance.tracker = tracker;
    }

    public static void injectNavigator(
            LoginFragment2 instance,
            MainPresenter navigator
    ) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(
            LoginFragment2 instance,
            SmsPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
