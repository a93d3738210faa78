package app.view;

/**
 * The delete-account screen as ValidationPresenter drives it.
 */
public interface DeleteAccountView {
    void showProgress();

    void hideProgress();

    void showDeleteConfirmation();

    void showDeleteError();
}
