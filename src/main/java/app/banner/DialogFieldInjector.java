package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters that fill InAppMessageFragment's injected fields from outside the class.
 */
public abstract class DialogFieldInjector {
  public static void setAppComponent(InAppMessageFragment target, FirebaseManager appComponent) {
    target.remoteConfig = appComponent;
  }

  public static void setPreferencesManager(InAppMessageFragment target,
      MainPresenter preferencesManager) {
    target.presenter = preferencesManager;
  }
}
