package view;

/**
 * Loading and error feedback that presenters ask of any screen.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showErrorMessage(String message);
}
