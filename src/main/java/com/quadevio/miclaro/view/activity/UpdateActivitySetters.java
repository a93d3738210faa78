package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

public abstract class UpdateActivitySetters {
  public static void setTracker(UpdateActivity activity, FirebaseManager tracker) {
    activity.remoteConfig=tracker;
  }

  public static void setSession(UpdateActivity activity, MainPresenter session) {
    activity.tracker=session;
  }
}
