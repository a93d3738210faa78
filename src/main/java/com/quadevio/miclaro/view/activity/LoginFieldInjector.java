/*
 * Static setters, one per field, write a given dependency straight into a LoginActivity field. The
 * field names do not match the types they take: presenter gets an SmsPresenter, navigator a
 * NotificationsPresenter and sessionManager a MainPresenter.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.LoginPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.SmsPresenter;

public abstract class LoginFieldInjector {

    /**
     * Overwrites whatever the field held; passing null leaves the field null.
     */
    public static void injectPresenter(LoginActivity activity, SmsPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectNavigator(LoginActivity activity, NotificationsPresenter notificationsPresenter) {
        activity.navigator = notificationsPresenter;

    }

    public static void injectLoginPresenter(LoginActivity activity, LoginPresenter loginPresenter) {
        activity.loginPresenter = loginPresenter;
    }

    public static void injectSessionManager(LoginActivity activity, MainPresenter mainPresenter) {
        activity.sessionManager = mainPresenter;
    }

    public static void injectAnalytics(LoginActivity activity, FirebaseManager analytics) {
        activity.analytics = analytics;
    }


}
