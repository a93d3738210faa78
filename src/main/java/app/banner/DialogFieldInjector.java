package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters that fill FullClaroBannerDialog's injected fields from outside the class.
 */
public abstract class DialogFieldInjector {
  public static void setAppComponent(FullClaroBannerDialog target, FirebaseManager appComponent) {
    target.appComponent = appComponent;
  }

  public static void setPreferencesManager(FullClaroBannerDialog target,
      MainPresenter preferencesManager) {
    target.preferencesManager = preferencesManager;
  }
}
