/*
 * Static setters that assign FullClaroBannerDialog's package-private firebaseManager and
 * preferencesManager fields directly, from another class in the same package.
 */
package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class FullClaroBannerDialogInjector {
  public static void setFirebaseManager(FullClaroBannerDialog target, FirebaseManager firebaseManager) {
    target.firebaseManager = firebaseManager;
  }

  public static void setPreferencesManager(FullClaroBannerDialog target,
      MainPresenter preferencesManager) {
    target.preferencesManager = preferencesManager;
  }
}
