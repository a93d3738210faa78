package app.payments;

/**
 * Receives the receipt actions of the receipt lists.
 */
public interface PaymentCallbacks {
    void downloadReceipt(String customerId, String issueDate, String documentNumber, String type, String lineType, String productId);

    void updateSelectedTotal(double amount, boolean checked);
}
