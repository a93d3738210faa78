package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters for MaratonPrepagoDialog's repository and for the appComponent that disableBanner
 * reads and saves through.
 */
public abstract class MaratonPrepagoDialogInjector {

    public static void injectRepository(MaratonPrepagoDialog maratonPrepagoDialog, FirebaseManager repository) {
        maratonPrepagoDialog.repository = repository;
    }

    public static void injectComponent(MaratonPrepagoDialog maratonPrepagoDialog, MainPresenter mainPresenter) {
        maratonPrepagoDialog.appComponent = mainPresenter;
    }

}
