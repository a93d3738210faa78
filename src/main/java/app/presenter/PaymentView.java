/*
 * Callbacks the receipt presenter uses to show loading, errors and payment tokens.
 */
package app.presenter;

import com.quadevio.domain.bean.Response;

public interface PaymentView
{
    public void showError();
    public void showLoading();
    public void hideLoading();
    void showPaymentToken(Response response, String tokenNiubiz);
}
