package com.quadevio.miclaro.view.activity;

import app.presenter.MainPresenter;

/**
 * Single injected field: the MainPresenter is stored in viewModel.
 */
public abstract class MaintenanceActivityInjector {
  public static void setPresenter(MaintenanceActivity instance, MainPresenter mainPresenter) {
    instance.viewModel = mainPresenter;
  }
}
