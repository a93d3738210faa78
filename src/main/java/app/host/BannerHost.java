package app.host;

/**
 * Parent of the banner dialogs.
 */
public interface BannerHost {
    void onBannerClosed();

    void onIfiBannerClicked();

    void onMaratonBannerClicked();

    void notifyBannerHidden();
}
