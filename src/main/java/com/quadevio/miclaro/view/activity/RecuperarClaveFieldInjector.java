/*
 * Two static setters that assign the analytics manager and a session-start presenter to fields of
 * RecuperarClaveActivity, in either order.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.SessionStartPresenter;

public abstract class RecuperarClaveFieldInjector {
  public static void injectAnalytics(RecuperarClaveActivity instance, FirebaseManager analytics) {
    instance.analytics = analytics;
  }
  public static void injectPresenter(RecuperarClaveActivity instance, SessionStartPresenter presenter) {
    instance.presenter = presenter;
  }
}
