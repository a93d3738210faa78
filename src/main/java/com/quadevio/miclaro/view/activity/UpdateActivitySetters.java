/*
 * Static helpers that write the remote-config tracker and the main presenter directly into an
 * UpdateActivity's fields, without going through any setter.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

public abstract class UpdateActivitySetters {
  public static void setRemoteConfig(UpdateActivity activity, FirebaseManager remoteConfig) {
    activity.remoteConfig=remoteConfig;
  }

  public static void setMainPresenter(UpdateActivity activity, MainPresenter mainPresenter) {
    activity.mainPresenter=mainPresenter;
  }
}
