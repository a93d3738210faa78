package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters that assign PaymentTipsDialog's injected fields from outside the class.
 */
public abstract class PaymentTipsDialogInjector {
  public static void setAppComponent(PaymentTipsDialog target, FirebaseManager appComponent) {
    target.appComponent = appComponent;
  }

  public static void setPreferencesManager(PaymentTipsDialog target,
      MainPresenter preferencesManager) {
    target.preferencesManager = preferencesManager;
  }
}
