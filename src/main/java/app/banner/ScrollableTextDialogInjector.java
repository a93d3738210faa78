/*
 * Static setter that assigns ScrollableTextDialog's package-private firebaseManager field
 * directly.
 */
package app.banner;

import app.analytics.FirebaseManager;

public abstract class ScrollableTextDialogInjector {
  public static void setFirebaseManager(ScrollableTextDialog target, FirebaseManager firebaseManager) {
    target.firebaseManager = firebaseManager;
  }
}
