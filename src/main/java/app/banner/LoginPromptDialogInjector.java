package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters for the package-private firebaseManager and mainPresenter fields of LoginPromptDialog;
 * holds no state.
 */
public abstract class LoginPromptDialogInjector {

    public static void injectFirebaseManager(LoginPromptDialog loginPromptDialog, FirebaseManager firebaseManager) {
        loginPromptDialog.firebaseManager = firebaseManager;
    }

    public static void injectMainPresenter(LoginPromptDialog loginPromptDialog, MainPresenter mainPresenter) {
        loginPromptDialog.mainPresenter = mainPresenter;
    }
}
