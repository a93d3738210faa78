package com.quadevio.miclaro.view.activity;

import app.presenter.AccountPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;

/**
 * Static setters for the activity's injected fields. Each call replaces the prior value.
 */
public abstract class MigracionActivityInjector {
  public static void setPresenter(MigracionActivity instance, MainPresenter viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The NotificationsPresenter is stored in flowPresenter.
   */
  public static void setRouter(MigracionActivity instance, NotificationsPresenter flowPresenter) {
    instance.flowPresenter = flowPresenter;
  }

  /**
   * Stores the AccountPresenter in presenter.
   */
  public static void setViewBinder(MigracionActivity instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
