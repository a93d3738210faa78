package view;

/**
 * The screens that ReceiptPresenter tells about the refreshed user, overdue receipts and a
 * registered payment.
 */
public interface ReceiptListView {
    void onUserRefreshed();

    void showOverdueReceiptCount(int count);

    void onPaymentRegistered();
}
