/*
 * Static setters that each assign one dependency to a field of CambiaContrasenaActivity; they hold
 * no state of their own and can be called in any order.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;
import app.presenter.PasswordPresenter;

public abstract class CambiaContrasenaFieldInjector {
  public static void injectFirebaseManager(CambiaContrasenaActivity instance, FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }
  /**
   * The activity field named sessionManager receives a MainPresenter instance.
   */
  public static void injectSessionManager(CambiaContrasenaActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
  public static void injectPresenter(CambiaContrasenaActivity instance, PasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
