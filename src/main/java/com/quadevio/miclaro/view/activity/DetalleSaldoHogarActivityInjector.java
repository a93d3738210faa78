/*
 * Static setters that write a MainPresenter into a DetalleSaldoHogarActivity's sessionManager
 * field and a FirebaseManager into its tracker field.
 */
package com.quadevio.miclaro.view.activity;

import app.presenter.MainPresenter;
import app.analytics.FirebaseManager;

public abstract class DetalleSaldoHogarActivityInjector {
  public static void setSessionManager(DetalleSaldoHogarActivity instance,
      MainPresenter sessionController) {
    instance.sessionManager = sessionController;
  }

  public static void setTracker(DetalleSaldoHogarActivity instance, FirebaseManager analytics) {
    instance.tracker = analytics;
  }
}
