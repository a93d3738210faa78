package view;

/**
 * The screen DetailPresenter tells when a reload or a retry is done.
 */
public interface HomeView {
    void onReloadComplete();

    void onRetryComplete();
}
