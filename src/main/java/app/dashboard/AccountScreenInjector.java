/*
 * Dependency-injection code calls these static setters to fill PendingPaymentsFragment's fields
 * from outside the class. No argument is checked, so a null is stored as given. The calls must run
 * before the fragment reads those fields.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;
import app.presenter.ReceiptPresenter;

/**
 * Field setters for PendingPaymentsFragment; each writes one package-visible field.
 */
public abstract class AccountScreenInjector {

  public static void injectRemoteConfig(PendingPaymentsFragment instance,
      FirebaseManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectMainPresenter(PendingPaymentsFragment instance,
      MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectPaymentGateway(PendingPaymentsFragment instance,
      ReceiptPresenter paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectReceiptHistoryPresenter(PendingPaymentsFragment instance,
      ReceiptHistoryPresenter receiptHistoryPresenter) {
    instance.receiptHistoryPresenter = receiptHistoryPresenter;
  }
}
