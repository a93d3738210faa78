package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters that assign injected services to fields of DetalleSaldoActivity. They rely on
 * those fields being visible within this package.
 */
public abstract class DetalleSaldoInjector {

  public static void injectPresenter(DetalleSaldoActivity target, FirebaseManager servicioAnaliticas) {
    target.analyticsTracker = servicioAnaliticas;
  }

  public static void injectSession(DetalleSaldoActivity target, MainPresenter servicioSesion) {
    target.servicioSesion = servicioSesion;
  }

  public static void injectPreferences(DetalleSaldoActivity target, MainPresenter managerSesion) {
    target.sesionManager = managerSesion;
  }
}
