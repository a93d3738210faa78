package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

/**
 * Method names do not match their targets: injectPresenter sets remoteConfig and injectRouter sets
 * userSession.
 */
public abstract class CambioContrasenaActivityInjector {
    public static void injectPresenter(SuccessfulCambioContrasenaActivity successfulCambioContrasenaActivity, FirebaseManager firebaseManager) {
        successfulCambioContrasenaActivity.remoteConfig = firebaseManager;
    }

    public static void injectRouter(SuccessfulCambioContrasenaActivity successfulCambioContrasenaActivity, MainPresenter mainPresenter) {
        successfulCambioContrasenaActivity.userSession = mainPresenter;
    }
}
