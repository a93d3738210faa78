package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters that fill FullClaroBannerDialog's injected fields from outside the class.
 */
public abstract class DialogFieldInjector {
  public static void setFirebaseManager(FullClaroBannerDialog target, FirebaseManager firebaseManager) {
    target.firebaseManager = firebaseManager;
  }

  public static void setPreferencesManager(FullClaroBannerDialog target,
      MainPresenter preferencesManager) {
    target.preferencesManager = preferencesManager;
  }
}
