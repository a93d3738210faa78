package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;
import app.presenter.ReceiptPresenter;

/**
 * Field setters for PendingPaymentsFragment; each writes one package-visible field. Field names do
 * not follow their types: sessionManager holds a ReceiptHistoryPresenter and preferencesManager
 * holds a MainPresenter.
 */
public abstract class AccountScreenInjector {

  public static void injectRemoteConfig(PendingPaymentsFragment instance,
      FirebaseManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectPreferencesManager(PendingPaymentsFragment instance,
      MainPresenter preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPaymentGateway(PendingPaymentsFragment instance,
      ReceiptPresenter paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectSessionManager(PendingPaymentsFragment instance,
      ReceiptHistoryPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
