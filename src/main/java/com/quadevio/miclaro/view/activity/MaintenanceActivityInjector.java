package com.quadevio.miclaro.view.activity;

import app.presenter.MainPresenter;

/**
 * Single injected field: the MainPresenter is stored in mainPresenter.
 */
public abstract class MaintenanceActivityInjector {
  public static void setMainPresenter(MaintenanceActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
