/*
 * Two static setters assign a FirebaseManager and a MainPresenter directly into
 * ConectionErrorActivity's fields, unchecked, overwriting any earlier value.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class ConectionErrorActivityInjector {
  public static void setFirebaseManager(ConectionErrorActivity instance, FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }

  public static void setSessionManager(ConectionErrorActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
