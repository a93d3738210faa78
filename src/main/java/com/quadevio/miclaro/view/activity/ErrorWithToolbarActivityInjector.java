/*
 * Two static setters store a FirebaseManager and a MainPresenter directly in
 * ErrorWithToolbarActivity's fields, with no checks.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class ErrorWithToolbarActivityInjector {
  public static void setAnalyticsTracker(ErrorWithToolbarActivity instance, FirebaseManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setSessionManager(ErrorWithToolbarActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
