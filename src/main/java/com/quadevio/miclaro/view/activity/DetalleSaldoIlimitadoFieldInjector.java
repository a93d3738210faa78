/*
 * Static setters that each write one analytics or presenter object into a field of
 * DetalleSaldoIlimitadoActivity; they keep no state and order does not matter.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

public abstract class DetalleSaldoIlimitadoFieldInjector {
  public static void injectFirebaseManager(DetalleSaldoIlimitadoActivity instance, FirebaseManager analytics) {
    instance.firebaseManager = analytics;
  }
  public static void injectMainPresenter(DetalleSaldoIlimitadoActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
  /**
   * Takes the same MainPresenter type as injectMainPresenter but writes the separate presenter
   * field.
   */
  public static void injectPresenter(DetalleSaldoIlimitadoActivity instance, MainPresenter secondaryPresenter) {
    instance.presenter = secondaryPresenter;
  }
}
