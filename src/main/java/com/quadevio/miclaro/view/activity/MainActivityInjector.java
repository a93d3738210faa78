/*
 * Lets MainActivity's collaborators be assigned from outside the class through ten setters: eight
 * presenters, a FirebaseManager and a PaymentService. None of them reads another's field, so the
 * calls are independent of one another. None checks for null, so MainActivity holds exactly what
 * was passed.
 */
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
 * Static setters for MainActivity's injected fields, each named after the field it writes. Each
 * call overwrites the field.
 */
public abstract class MainActivityInjector {
  public static void setClienteTipoPresenter(MainActivity instance,
      ClienteTipoPresenter clienteTipoPresenter) {
    instance.clienteTipoPresenter = clienteTipoPresenter;
  }

  public static void setHomePresenter(MainActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void setUserSessionPresenter(MainActivity instance, UserSessionPresenter userSessionPresenter) {
    instance.userSessionPresenter = userSessionPresenter;
  }

  /**
   * The FirebaseManager is stored under the name remoteConfig.
   */
  public static void setRemoteConfig(MainActivity instance, FirebaseManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * The MainPresenter goes into the field named plainly presenter, beside the more specific
   * presenter fields.
   */
  public static void setPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setShoppingPresenter(MainActivity instance, ShoppingPresenter shoppingPresenter) {
    instance.shoppingPresenter = shoppingPresenter;
  }

  public static void setNotificationsPresenter(MainActivity instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  public static void setReceiptPresenter(MainActivity instance, ReceiptPresenter receiptPresenter) {
    instance.receiptPresenter = receiptPresenter;
  }

  public static void setAlertaReciboPresenter(MainActivity instance, AlertaReciboPresenter alertaReciboPresenter) {
    instance.alertaReciboPresenter = alertaReciboPresenter;
  }

  /**
   * PaymentService comes from the presenter contract package, unlike the presenter classes set
   * above.
   */
  public static void setPaymentService(MainActivity instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
