package view;

/**
 * The eSIM QR as MainPresenter delivers it.
 */
public interface QrSimView {
    void showQrSim(String qr, String activationCode, String date);

    void showQrSimError();
}
