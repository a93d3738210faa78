package app.host;

/**
 * Parent of the banner dialogs.
 */
public interface BannerHost {
    void onBannerClosed();

    void onIfiBannerClicked();

    void onMaratonBannerClicked();

    void openNetflix();

    /** The Netflix offer's action button: the offer hides and the host opens the Netflix section. */
    default void notifyBannerHidden() {
        openNetflix();
    }
}
