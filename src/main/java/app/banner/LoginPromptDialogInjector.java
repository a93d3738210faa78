package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters for the package-private repository and appComponent fields of LoginPromptDialog;
 * holds no state.
 */
public abstract class LoginPromptDialogInjector {

    public static void injectRepository(LoginPromptDialog loginPromptDialog, FirebaseManager firebaseManager) {
        loginPromptDialog.repository = firebaseManager;
    }

    public static void injectComponent(LoginPromptDialog loginPromptDialog, MainPresenter mainPresenter) {
        loginPromptDialog.appComponent = mainPresenter;
    }
}
