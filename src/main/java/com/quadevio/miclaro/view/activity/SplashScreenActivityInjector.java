/*
 * Gives SplashScreenActivity its five collaborators through bare field assignments; none is
 * checked for null, and the setters do not depend on one another.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.SessionPresenter;

/**
 * Static setters for SplashScreenActivity's injected fields, each named after the field it sets.
 */
public abstract class SplashScreenActivityInjector {
  /**
   * The HomePresenter is stored as appInitializer.
   */
  public static void setAppInitializer(SplashScreenActivity instance, HomePresenter homePresenter) {
    instance.appInitializer = homePresenter;
  }

  public static void setRemoteConfig(SplashScreenActivity instance, FirebaseManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void setUserSession(SplashScreenActivity instance, MainPresenter userSession) {
    instance.userSession = userSession;
  }

  /**
   * The NotificationsPresenter fills the field named presenter.
   */
  public static void setPresenter(SplashScreenActivity instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The SessionPresenter is stored as navigator.
   */
  public static void setNavigator(SplashScreenActivity instance, SessionPresenter sessionPresenter) {
    instance.navigator = sessionPresenter;
  }
}
