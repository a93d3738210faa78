package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

/**
 * Each method sets the field it is named after: injectRemoteConfig sets remoteConfig and injectUserSession sets
 * userSession.
 */
public abstract class CambioContrasenaActivityInjector {
    public static void injectRemoteConfig(SuccessfulCambioContrasenaActivity successfulCambioContrasenaActivity, FirebaseManager firebaseManager) {
        successfulCambioContrasenaActivity.remoteConfig = firebaseManager;
    }

    public static void injectUserSession(SuccessfulCambioContrasenaActivity successfulCambioContrasenaActivity, MainPresenter mainPresenter) {
        successfulCambioContrasenaActivity.userSession = mainPresenter;
    }
}
