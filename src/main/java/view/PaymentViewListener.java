package view;

import com.quadevio.domain.bean.RecibosHistoria;

import java.util.List;

/**
 * The receipt-history screens as ReceiptHistoryPresenter drives them.
 */
public interface PaymentViewListener {
    void showLoading();

    void hideLoading();

    void displayHistory(RecibosHistoria history);

    void showCards(List cards);

    void showTotal(double total);

    void showNoCards();

    void showNoHistory();
}
