package view;

/**
 * Screens that ask TokenPresenter for an access token.
 */
public interface FingerprintView2 {
    void showToken(String accessToken);

    void showErrorMessage(String message);

    void hideProgress();

    void error(String message);
}
