/*
 * Static setters that fill IfiBannerDialog's package-private firebaseManager and mainPresenter
 * fields; they keep no state and check nothing, so a null passes through.
 */
package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

public abstract class IfiBannerDialogInjector {

    public static void injectFirebaseManager(IfiBannerDialog ifiBannerDialog, FirebaseManager firebaseManager) {
        ifiBannerDialog.firebaseManager = firebaseManager;
    }

    public static void injectMainPresenter(IfiBannerDialog ifiBannerDialog, MainPresenter mainPresenter) {
        ifiBannerDialog.mainPresenter = mainPresenter;
    }

}
