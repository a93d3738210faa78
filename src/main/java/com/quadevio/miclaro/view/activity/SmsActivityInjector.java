/*
 * Static helpers with no state that assign a LoginPresenter2 and a FirebaseManager directly to a
 * VerificarPreviaSMSActivity's fields.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.LoginPresenter2;

public abstract class SmsActivityInjector {

    public static void injectRegistrationPresenter(
            VerificarPreviaSMSActivity activity,
            LoginPresenter2 presenter) {
        activity.registrationPresenter = presenter;
    }
    
    public static void injectLegalTexts(
            VerificarPreviaSMSActivity activity,
            FirebaseManager firebaseManager) {
        activity.legalTexts = firebaseManager;
    }
}
