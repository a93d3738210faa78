package view;

/**
 * The fingerprint capture screen as FingerprintPresenter2 reports the identity check.
 */
public interface EscaneoView {
    void showProgress();

    void hideProgress();

    void onSuccess(String message);

    void onError(String code);
}
