/*
 * Static setters that each store one collaborator in a field of LoginNumeroSegundoPasoActivity:
 * the analytics manager, a notifications presenter and a line-validation presenter; none depends
 * on another.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.LineValidationPresenter;
import app.presenter.NotificationsPresenter;

public abstract class LoginNumeroSegundoPasoFieldInjector {
  public static void injectAnalytics(LoginNumeroSegundoPasoActivity instance, FirebaseManager analytics) {
    instance.analytics = analytics;
  }
  public static void injectPresenter(LoginNumeroSegundoPasoActivity instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
  /**
   * Fills verificationPresenter, which is a separate field from presenter.
   */
  public static void injectVerificationPresenter(LoginNumeroSegundoPasoActivity instance, LineValidationPresenter verificationPresenter) {
    instance.verificationPresenter = verificationPresenter;
  }
}
