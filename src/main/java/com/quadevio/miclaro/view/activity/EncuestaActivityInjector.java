/*
 * Static setters that write EncuestaActivity's fields directly; each is a bare assignment, so a
 * repeated call simply replaces the value.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;
import app.presenter.UserSessionPresenter;

public abstract class EncuestaActivityInjector {
  /**
   * The UserSessionPresenter is what fills surveyPresenter.
   */
  public static void setSurveyPresenter(EncuestaActivity instance, UserSessionPresenter surveyPresenter) {
    instance.surveyPresenter = surveyPresenter;
  }

  /**
   * Sets analyticsTracker.
   */
  public static void setAnalyticsTracker(EncuestaActivity instance, FirebaseManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setSessionManager(EncuestaActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
