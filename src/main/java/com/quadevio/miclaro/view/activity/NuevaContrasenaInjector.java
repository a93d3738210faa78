package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.PasswordPresenter;

/**
 * Injector class for NuevaContrasenaActivity.
 * Handles the injection of dependencies into the activity.
 */
public abstract class NuevaContrasenaInjector {

    /**
     * Injects the PasswordPresenter into the NuevaContrasenaActivity.
     * 
     * @param activity The NuevaContrasenaActivity to inject into
     * @param presenter The PasswordPresenter to inject
     */
    public static void injectPresenter(NuevaContrasenaActivity activity, PasswordPresenter presenter) {
        // A plain field assignment. Calling it again replaces the earlier presenter.
        activity.presenter = presenter;
    }

    /**
     * Injects the FirebaseManager into the NuevaContrasenaActivity.
     * 
     * @param activity The NuevaContrasenaActivity to inject into
     * @param analytics The FirebaseManager to inject
     */
    public static void injectAnalytics(NuevaContrasenaActivity activity, FirebaseManager analytics) {
        // A plain field assignment. Calling it again replaces the earlier analytics instance.
        activity.analytics = analytics;
    }
}
