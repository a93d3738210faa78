package view;

/**
 * The receipt download as ReceiptPresenter reports it.
 */
public interface LoadingView {
    void showLoading();

    void hideLoading();

    void showReceipt(String receiptNumber, byte[] file);

    void showDownloadError(String title, String message);
}
