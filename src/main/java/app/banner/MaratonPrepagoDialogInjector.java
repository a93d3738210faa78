package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters for MaratonPrepagoDialog's firebaseManager and for the mainPresenter that disableBanner
 * reads and saves through.
 */
public abstract class MaratonPrepagoDialogInjector {

    public static void injectFirebaseManager(MaratonPrepagoDialog maratonPrepagoDialog, FirebaseManager firebaseManager) {
        maratonPrepagoDialog.firebaseManager = firebaseManager;
    }

    public static void injectMainPresenter(MaratonPrepagoDialog maratonPrepagoDialog, MainPresenter mainPresenter) {
        maratonPrepagoDialog.mainPresenter = mainPresenter;
    }

}
