package view;

import com.quadevio.domain.bean.BestFingerprintsResponse;

/**
 * The screens that ask FingerprintPresenter for the user's best fingerprints.
 */
public interface FingerprintView {
    void hideLoading();

    void showBestFingerprints(BestFingerprintsResponse.DatosMejorHuellaResponse fingerprints);

    void error(String message);
}
