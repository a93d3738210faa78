/*
 * Two static setters store a FirebaseManager and a MainPresenter directly in
 * ServicioeSIMActivity's fields.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class ServicioeSIMActivityInjector {
  /**
   * The parameter is called remoteConfig, but the value lands in firebaseManager.
   */
  public static void setFirebaseManager(ServicioeSIMActivity instance,
      FirebaseManager remoteConfig) {
    instance.firebaseManager = remoteConfig;
  }

  /**
   * The MainPresenter is stored in userManager.
   */
  public static void setUserManager(ServicioeSIMActivity instance, MainPresenter userSession) {
    instance.userManager = userSession;
  }
}
