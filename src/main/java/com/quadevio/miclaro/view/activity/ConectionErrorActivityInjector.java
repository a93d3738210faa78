package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Assigns injected dependencies onto the activity's fields, overwriting any earlier value.
 */
public abstract class ConectionErrorActivityInjector {
  /**
   * The FirebaseManager goes into the field named presenter.
   */
  public static void setRouter(ConectionErrorActivity instance, FirebaseManager remoteConfig) {
    instance.presenter = remoteConfig;
  }

  public static void setTracker(ConectionErrorActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
