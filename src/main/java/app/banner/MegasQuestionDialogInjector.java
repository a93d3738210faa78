/*
 * Static setter that assigns MegasQuestionDialog's package-private firebaseManager field directly.
 */
package app.banner;

import app.analytics.FirebaseManager;

public abstract class MegasQuestionDialogInjector {
  public static void setFirebaseManager(MegasQuestionDialog target, FirebaseManager firebaseManager) {
    target.firebaseManager = firebaseManager;
  }
}
