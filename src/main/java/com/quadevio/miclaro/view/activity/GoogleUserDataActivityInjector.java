package com.quadevio.miclaro.view.activity;

import app.presenter.MainPresenter;
import app.analytics.FirebaseManager;

/**
 * Static setters for GoogleUserDataActivity's injected fields. Each setter is named after the
 * field it writes: setAppStorage puts the FirebaseManager in appStorage.
 */
public abstract class GoogleUserDataActivityInjector {
  public static void setAppStorage(GoogleUserDataActivity instance, FirebaseManager analytics) {
    instance.appStorage = analytics;
  }

  public static void setUserDataPresenter(GoogleUserDataActivity instance, MainPresenter sessionController) {
    instance.userDataPresenter = sessionController;
  }

  public static void setOnboardingPresenter(
      GoogleUserDataActivity instance, MainPresenter sessionController) {
    instance.onboardingPresenter = sessionController;
  }
}
