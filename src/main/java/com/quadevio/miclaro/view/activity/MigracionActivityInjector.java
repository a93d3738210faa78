/*
 * Static setters that fill MigracionActivity's three presenter fields by direct assignment.
 */
package com.quadevio.miclaro.view.activity;

import app.presenter.AccountPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;

public abstract class MigracionActivityInjector {
  public static void setMainPresenter(MigracionActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  /**
   * The NotificationsPresenter is stored in flowPresenter.
   */
  public static void setFlowPresenter(MigracionActivity instance, NotificationsPresenter notificationsPresenter) {
    instance.flowPresenter = notificationsPresenter;
  }

  public static void setPresenter(MigracionActivity instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
