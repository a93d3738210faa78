/*
 * Static setters that each assign one collaborator to a field of VerificarSMSActivity: analytics,
 * the SMS verification presenter, a fingerprint presenter and a token presenter; they share no
 * state and can run in any order.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.FingerprintPresenter;
import app.presenter.SmsPresenter2;
import app.presenter.TokenPresenter;

public abstract class VerificarSmsActivityFieldInjector {
  public static void injectAnalytics(VerificarSMSActivity instance, FirebaseManager analytics) {
    instance.analytics = analytics;
  }
  public static void injectVerificationPresenter(VerificarSMSActivity instance, SmsPresenter2 verificationPresenter) {
    instance.verificationPresenter = verificationPresenter;
  }
  public static void injectFingerprintPresenter(VerificarSMSActivity instance, FingerprintPresenter fingerprintPresenter) {
    instance.fingerprintPresenter = fingerprintPresenter;
  }
  public static void injectTokenPresenter(VerificarSMSActivity instance, TokenPresenter tokenPresenter) {
    instance.tokenPresenter = tokenPresenter;
  }
}
