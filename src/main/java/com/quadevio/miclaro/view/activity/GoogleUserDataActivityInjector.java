package com.quadevio.miclaro.view.activity;

import app.presenter.MainPresenter;
import app.analytics.FirebaseManager;

/**
 * Static setters for GoogleUserDataActivity's injected fields. The field names differ from the
 * setter names: setAnalytics writes appStorage.
 */
public abstract class GoogleUserDataActivityInjector {
  public static void setAnalytics(GoogleUserDataActivity instance, FirebaseManager analytics) {
    instance.appStorage = analytics;
  }

  public static void setSessionController(GoogleUserDataActivity instance, MainPresenter sessionController) {
    instance.userDataPresenter = sessionController;
  }

  public static void setSecondarySessionController(
      GoogleUserDataActivity instance, MainPresenter sessionController) {
    instance.onboardingPresenter = sessionController;
  }
}
