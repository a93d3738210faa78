package view;

import java.util.List;

/**
 * The purchase and recharge history screen, as HistorialPresenter drives it.
 */
public interface PurchaseHistoryView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showHistory(List purchaseList, String purchaseErrorMessage, List rechargeList, String rechargeErrorMessage);
}
