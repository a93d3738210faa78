package view;

/**
 * The card screen as AliasPresenter drives it while an alias is saved.
 */
public interface CardActionListener {
    void showProgress();

    void hideProgress();

    void showAliasSaved();

    void showAliasError();
}
