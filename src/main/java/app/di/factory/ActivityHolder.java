/*
 * Keeps the one Activity given at construction and returns it to same-package callers such as
 * ActivityFactory.
 */
package app.di.factory;

import android.app.Activity;

public class ActivityHolder {
  public ActivityHolder(Activity activity) {
    this.activity = activity;
  }

  private final Activity activity;

  Activity activity() {
    return activity;
  }
}
