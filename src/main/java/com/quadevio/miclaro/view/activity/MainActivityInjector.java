package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.contract.PaymentService;
import app.presenter.AlertaReciboPresenter;
import app.presenter.ClienteTipoPresenter;
import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.ReceiptPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.UserSessionPresenter;

/**
 * Static setters for MainActivity's injected fields. Setter names do not match the fields they
 * write, so match by parameter type. Each call overwrites the field.
 */
public abstract class MainActivityInjector {
  /**
   * Puts the ClienteTipoPresenter into accountManager.
   */
  public static void setConfigRepository(MainActivity instance,
      ClienteTipoPresenter clienteTipoPresenter) {
    instance.accountManager = clienteTipoPresenter;
  }

  /**
   * The HomePresenter is stored in userDataRepo.
   */
  public static void setMapper(MainActivity instance, HomePresenter homePresenter) {
    instance.userDataRepo = homePresenter;
  }

  /**
   * The UserSessionPresenter goes into settingsHelper, not a tracker field.
   */
  public static void setTracker(MainActivity instance, UserSessionPresenter userSessionPresenter) {
    instance.settingsHelper = userSessionPresenter;
  }

  /**
   * The FirebaseManager is stored as remoteConfig.
   */
  public static void setSessionComponent(MainActivity instance, FirebaseManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void setPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The ShoppingPresenter lands in the field named session.
   */
  public static void setInteractor(MainActivity instance, ShoppingPresenter shoppingPresenter) {
    instance.session = shoppingPresenter;
  }

  public static void setRouter(MainActivity instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationRepo = notificationsPresenter;
  }

  /**
   * The ReceiptPresenter is stored in startupHelper.
   */
  public static void setAnalytics(MainActivity instance, ReceiptPresenter receiptPresenter) {
    instance.startupHelper = receiptPresenter;
  }

  public static void setRepository(MainActivity instance, AlertaReciboPresenter alertaReciboPresenter) {
    instance.syncManager = alertaReciboPresenter;
  }

  /**
   * The PaymentService is stored in authClient.
   */
  public static void setAnalyticsTracker(MainActivity instance, PaymentService paymentService) {
    instance.authClient = paymentService;
  }
}
