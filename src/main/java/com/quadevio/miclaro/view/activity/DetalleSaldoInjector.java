/*
 * Static setters that write an analytics tracker and two MainPresenter instances straight into
 * fields of a DetalleSaldoActivity, for injection code to call.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class DetalleSaldoInjector {

  public static void injectAnalyticsTracker(DetalleSaldoActivity target, FirebaseManager servicioAnaliticas) {
    target.analyticsTracker = servicioAnaliticas;
  }

  /**
   * The two MainPresenter setters fill different fields, servicioSesion and sesionManager, so each
   * caller must use the matching one.
   */
  public static void injectServicioSesion(DetalleSaldoActivity target, MainPresenter servicioSesion) {
    target.servicioSesion = servicioSesion;
  }

  public static void injectSesionManager(DetalleSaldoActivity target, MainPresenter managerSesion) {
    target.sesionManager = managerSesion;
  }
}
