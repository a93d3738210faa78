package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Assigns the update screen's injected fields.
 */
public abstract class UpdateActivityInjector {
  public static void setRemoteConfig(UpdateActivity instance, FirebaseManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void setMainPresenter(UpdateActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
