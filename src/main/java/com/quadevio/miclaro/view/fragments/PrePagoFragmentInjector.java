/*
 * Static setters for seven of HomeFragment's fields, despite the injector's name. Each is a bare
 * assignment with no null check, so a later call overwrites the earlier value and the order of
 * calls does not matter.
 */
package com.quadevio.miclaro.view.fragments;

import app.analytics.FirebaseManager;
import app.presenter.AlertaReciboPresenter;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.UserInfoPresenter;

public abstract class PrePagoFragmentInjector {
  public static void setAnalytics(HomeFragment instance, FirebaseManager analytics) {
    instance.analytics = analytics;
  }

  /**
   * The MainPresenter is stored as preferencesPresenter.
   */
  public static void setPreferencesPresenter(HomeFragment instance, MainPresenter mainPresenter) {
    instance.preferencesPresenter = mainPresenter;
  }

  /**
   * The ShoppingPresenter is stored as bannerPresenter.
   */
  public static void setBannerPresenter(HomeFragment instance, ShoppingPresenter bannerPresenter) {
    instance.bannerPresenter = bannerPresenter;
  }

  /**
   * The NotificationsPresenter fills the field named plainly presenter.
   */
  public static void setPresenter(HomeFragment instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The HomePresenter lands in homePresenter.
   */
  public static void setHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  /**
   * The UserInfoPresenter is stored as dashboardPresenter.
   */
  public static void setDashboardPresenter(HomeFragment instance, UserInfoPresenter userInfoPresenter) {
    instance.dashboardPresenter = userInfoPresenter;
  }

  /**
   * The AlertaReciboPresenter goes into alertaReciboPresenter.
   */
  public static void setAlertaReciboPresenter(HomeFragment instance, AlertaReciboPresenter alertaReciboPresenter) {
    instance.alertaReciboPresenter = alertaReciboPresenter;
  }
}
