package app.banner;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;

/**
 * Sets the dialog's package-private analytics and mainPresenter fields from outside. Both must be set
 * before the view is built or the banner is hidden.
 */
public abstract class NetflixDialogAccessor {
    public static void setAnalytics(NetflixBannerDialog netflixBannerDialog, FirebaseManager firebaseManager) {
        netflixBannerDialog.analytics = firebaseManager;
    }

    public static void setMainPresenter(NetflixBannerDialog netflixBannerDialog, MainPresenter mainPresenter) {
        netflixBannerDialog.mainPresenter = mainPresenter;
    }
}
