/*
 * Static setters that write RegistraUsuarioActivity's tracker and two presenter fields directly.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.IdentityCheckPresenter;
import app.presenter.SmsPresenter2;

public abstract class RegistraUsuarioActivityInjector {
  public static void setTracker(RegistraUsuarioActivity instance, FirebaseManager tracker) {
    instance.tracker = tracker;
  }

  /**
   * SmsPresenter2 fills registroPresenter, while IdentityCheckPresenter below fills the field
   * named presenter.
   */
  public static void setRegistroPresenter(RegistraUsuarioActivity instance,
      SmsPresenter2 registroPresenter) {
    instance.registroPresenter = registroPresenter;
  }

  public static void setPresenter(RegistraUsuarioActivity instance,
      IdentityCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
