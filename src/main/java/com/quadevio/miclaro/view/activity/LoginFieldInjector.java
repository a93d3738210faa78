package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.LoginPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.SmsPresenter;

/**
 * Static setters for LoginActivity's injected fields. Field names differ from the types:
 * NotificationsPresenter goes into navigator, LoginPresenter into loginPresenter, and
 * FirebaseManager into analytics.
 */
public abstract class LoginFieldInjector {

    public static void injectPresenter(LoginActivity activity, SmsPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectHelper(LoginActivity activity, NotificationsPresenter navigator) {
        activity.navigator = navigator;

    }

    public static void injectNavigator(LoginActivity activity, LoginPresenter manager) {
        activity.loginPresenter = manager;
    }

    public static void injectSession(LoginActivity activity, MainPresenter manager) {
        activity.sessionManager = manager;
    }

    public static void injectConfig(LoginActivity activity, FirebaseManager remote) {
        activity.analytics = remote;
    }


}
