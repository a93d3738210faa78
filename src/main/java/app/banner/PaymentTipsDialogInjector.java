/*
 * Static setters that assign PaymentTipsDialog's package-private firebaseManager and
 * preferencesManager fields directly; setupViews needs preferencesManager set before it runs.
 */
package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class PaymentTipsDialogInjector {
  public static void setFirebaseManager(PaymentTipsDialog target, FirebaseManager firebaseManager) {
    target.firebaseManager = firebaseManager;
  }

  public static void setPreferencesManager(PaymentTipsDialog target,
      MainPresenter preferencesManager) {
    target.preferencesManager = preferencesManager;
  }
}
