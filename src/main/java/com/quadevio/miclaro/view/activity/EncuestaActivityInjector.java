package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;
import app.presenter.UserSessionPresenter;

/**
 * Static setters for the activity's injected fields. Each call replaces whatever the field held
 * before.
 */
public abstract class EncuestaActivityInjector {
  /**
   * Stores a UserSessionPresenter in surveyPresenter.
   */
  public static void setSurveyModel(EncuestaActivity instance, UserSessionPresenter surveyPresenter) {
    instance.surveyPresenter = surveyPresenter;
  }

  /**
   * The router name aside, this sets analyticsTracker.
   */
  public static void setRouter(EncuestaActivity instance, FirebaseManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setPresenter(EncuestaActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
