/*
 * Two static setters put a FirebaseManager and a MainPresenter straight into
 * ErrorGeneralAcitivity's fields, unchecked and overwriting.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class ErrorGeneralActivityInjector {
  public static void setAnalyticsTracker(ErrorGeneralAcitivity instance, FirebaseManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setSessionManager(ErrorGeneralAcitivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
