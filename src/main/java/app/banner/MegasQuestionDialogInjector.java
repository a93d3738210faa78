package app.banner;

import app.analytics.FirebaseManager;

/**
 * Static setter that assigns MegasQuestionDialog's injected FirebaseManager field.
 */
public abstract class MegasQuestionDialogInjector {
  public static void setAppComponent(MegasQuestionDialog target, FirebaseManager appComponent) {
    target.appComponent = appComponent;
  }
}
