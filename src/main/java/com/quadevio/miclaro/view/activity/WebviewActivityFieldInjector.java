/*
 * Two static setters that fill the tracker and userSession fields of WebviewActivity; they keep no
 * state and can be called in either order.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.MainPresenter;

public abstract class WebviewActivityFieldInjector {
  public static void injectTracker(WebviewActivity instance, FirebaseManager tracker) {
    instance.tracker = tracker;
  }
  public static void injectUserSession(WebviewActivity instance, MainPresenter userSession) {
    instance.userSession = userSession;
  }
}
