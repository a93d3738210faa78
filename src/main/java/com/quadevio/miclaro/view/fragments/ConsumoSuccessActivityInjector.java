/*
 * Two static setters store a FirebaseManager and a MainPresenter directly in
 * ConsumoSuccessActivity's fields.
 */
package com.quadevio.miclaro.view.fragments;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class ConsumoSuccessActivityInjector {
  /**
   * The FirebaseManager is kept in sessionComponent.
   */
  public static void setSessionComponent(ConsumoSuccessActivity instance,
      FirebaseManager firebaseManager) {
    instance.sessionComponent = firebaseManager;
  }

  public static void setSessionManager(ConsumoSuccessActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
