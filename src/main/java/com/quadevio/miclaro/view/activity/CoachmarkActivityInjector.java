/*
 * Static setters that assign straight into CoachmarkActivity's fields, with no null check, so
 * whatever is passed, null included, replaces the earlier value.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class CoachmarkActivityInjector {
  /**
   * Stores the FirebaseManager in configStorage.
   */
  public static void setConfigStorage(CoachmarkActivity instance, FirebaseManager configStorage) {
    instance.configStorage = configStorage;
  }

  /**
   * setSessionManager and setPreferencesManager both take a MainPresenter but fill separate
   * fields.
   */
  public static void setSessionManager(CoachmarkActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setPreferencesManager(CoachmarkActivity instance, MainPresenter preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
