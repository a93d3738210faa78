package com.quadevio.miclaro.view.activity;

import app.presenter.MainPresenter;

/**
 * Single injected field: the MainPresenter is stored in viewModel.
 */
public abstract class MaintenanceActivityInjector {
  public static void setPresenter(MaintenanceActivity instance, MainPresenter viewModel) {
    instance.viewModel = viewModel;
  }
}
