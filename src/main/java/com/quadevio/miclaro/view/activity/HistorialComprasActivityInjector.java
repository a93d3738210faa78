/*
 * Static setters that write dependencies straight into HistorialComprasActivity fields:
 * MainPresenter into sessionManager, FirebaseManager into analytics, and HistorialPresenter into
 * presenter. Each setter touches only its own field.
 */
package com.quadevio.miclaro.view.activity;

import app.presenter.HistorialPresenter;
import app.presenter.MainPresenter;
import app.analytics.FirebaseManager;

public abstract class HistorialComprasActivityInjector {
  public static void setSessionManager(HistorialComprasActivity instance,
      MainPresenter sessionController) {
    instance.sessionManager = sessionController;
  }

  public static void setAnalytics(HistorialComprasActivity instance, FirebaseManager analytics) {
    instance.analytics = analytics;
  }

  public static void setPresenter(HistorialComprasActivity instance, HistorialPresenter presenter) {
    instance.presenter = presenter;
  }
}
