package app.banner;

import app.analytics.FirebaseManager;

/**
 * Static setter that assigns ScrollableTextDialog's injected FirebaseManager field.
 */
public abstract class ScrollableTextDialogInjector {
  public static void setAppComponent(ScrollableTextDialog target, FirebaseManager appComponent) {
    target.appComponent = appComponent;
  }
}
