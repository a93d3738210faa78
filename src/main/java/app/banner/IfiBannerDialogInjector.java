package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Static setters for the package-private fields of IfiBannerDialog; holds no state.
 */
public abstract class IfiBannerDialogInjector {

    public static void injectRepository(IfiBannerDialog ifiBannerDialog, FirebaseManager repository) {
        ifiBannerDialog.repository = repository;
    }

    public static void injectComponent(IfiBannerDialog ifiBannerDialog, MainPresenter mainPresenter) {
        ifiBannerDialog.appComponent = mainPresenter;
    }

}
