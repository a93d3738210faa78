/*
 * Static setter that assigns RemotePopupDialog's package-private firebaseManager field directly.
 */
package app.banner;

import app.analytics.FirebaseManager;

public abstract class RemotePopupDialogInjector {
  public static void setFirebaseManager(RemotePopupDialog target, FirebaseManager firebaseManager) {
    target.firebaseManager = firebaseManager;
  }
}
