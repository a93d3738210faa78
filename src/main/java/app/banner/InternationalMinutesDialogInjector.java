/*
 * Static setter that stores a FirebaseManager in InternationalMinutesDialog's repository field,
 * with no checks.
 */
package app.banner;

import app.analytics.FirebaseManager;

public abstract class InternationalMinutesDialogInjector {

    public static void injectRepository(InternationalMinutesDialog internationalMinutesDialog, FirebaseManager firebaseManager) {
        internationalMinutesDialog.repository = firebaseManager;
    }
}
