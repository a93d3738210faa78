package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.SessionPresenter;

/**
 * Static setters for SplashScreenActivity's injected fields. Names don't match fields, so go by
 * parameter type.
 */
public abstract class SplashScreenActivityInjector {
  /**
   * The HomePresenter is stored in appInitializer.
   */
  public static void setMapper(SplashScreenActivity instance, HomePresenter homePresenter) {
    instance.appInitializer = homePresenter;
  }

  public static void setRouter(SplashScreenActivity instance, FirebaseManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void setPresenter(SplashScreenActivity instance, MainPresenter userSession) {
    instance.userSession = userSession;
  }

  /**
   * The NotificationsPresenter goes into presenter.
   */
  public static void setInteractor(SplashScreenActivity instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The SessionPresenter is stored in navigator.
   */
  public static void setLogger(SplashScreenActivity instance, SessionPresenter sessionPresenter) {
    instance.navigator = sessionPresenter;
  }
}
