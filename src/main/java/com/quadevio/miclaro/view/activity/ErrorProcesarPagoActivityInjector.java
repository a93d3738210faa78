/*
 * Two static setters store a FirebaseManager and a MainPresenter directly in
 * ErrorProcesarPagoActivity's fields, with no checks.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class ErrorProcesarPagoActivityInjector {
  public static void setAnalyticsTracker(ErrorProcesarPagoActivity instance,
      FirebaseManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setSessionManager(ErrorProcesarPagoActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
