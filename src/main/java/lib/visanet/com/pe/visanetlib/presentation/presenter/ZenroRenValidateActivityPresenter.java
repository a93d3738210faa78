/*
 * Drives a validation screen. It fetches the merchant configuration, then builds a
 * ValidationRequest from the card and card-holder input, the stored purchase number, the amount
 * given to setAmount and the merchant's currency, and sends it to the validate service. The
 * merchant must be set, by a successful actionGetMerchantData or by setMerchant, before
 * actionValidate runs, because that method reads its currency. Each action shows the progress
 * indicator, and both of its outcomes hide it before calling the View. cancel stops both services.
 */
package lib.visanet.com.pe.visanetlib.presentation.presenter;

import zenroren.gateway.ConfigurationService;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.model.Card;
import lib.visanet.com.pe.visanetlib.data.model.CardHolder;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidationRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetConfigurationAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetValidateAPI;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizValidateRestImpl;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;

public class ZenroRenValidateActivityPresenter {

    /**
     * Stays 0.0 until setAmount is called, and actionValidate sends it as it stands.
     */
    double amount;
    VisaNetViewValidateCustom custom;

    View mView;

    /**
     * Null until setMerchant runs; actionValidate dereferences it.
     */
    MerchantResponse merchant;

    VisaNetValidateAPI zenroRenValidateAPI;
    VisaNetConfigurationAPI zenroRenConfigurationAPI;

    public ZenroRenValidateActivityPresenter(View mView) {
        this.mView = mView;
        // Both services take the view's Context, so the view must return one during construction.
        zenroRenValidateAPI = new NiubizValidateRestImpl(this.mView.getContext());
        zenroRenConfigurationAPI = new ConfigurationService(this.mView.getContext());
    }

    public void customView(){
        // Passes merchant and custom as they stand, so either can be null if nothing has set it
        // yet.
        mView.onActivityViewMerchant(merchant, custom);
    }

    public void validateAmount(){
    }

    public void actionGetMerchantData() {
        mView.showProgressIndicator();
        zenroRenConfigurationAPI.configurationMerchant(mView.getContext(), new NiubizObjectResponseHandler<MerchantResponse>() {
            @Override
            public void onError(VisaNetError error) {
                // Unlike the base presenter, this hides the indicator before reporting the error.
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }

            @Override
            public void onSuccess(MerchantResponse merchant) {

                mView.hideProgressIndicator();
                mView.onGetMerchant(merchant);
                ZenroRenValidateActivityPresenter.this.setMerchant(merchant);
            }
        });
    }

    /**
     * Adds the validation result callback to the base view's callbacks.
     */
    public interface View extends ZenroRenBaseView {
        void onValidateSuccess(AuthorizationResponse response);
    }


    public void actionValidate(String cardNumber, String expirationDate, String cvv, String firstName,
                               String lastName, String phoneNumber, String email, String documentType, String documentNumber){
        mView.showProgressIndicator();

        ValidationRequest request = new ValidationRequest();
        // Channel, capture type and terminal id are fixed values, the same on every request.
        request.setChannel("MOBILE");
        request.setCaptureType("contactless");
        request.setTerminalId("1");

        OrderTransaction order = new OrderTransaction();
        // The purchase number comes from stored parameters, not from the caller.
        order.setPurchaseNumber(ZenroRenParameters.getPurchaseNumber(mView.getContext()));
        order.setAmount(amount);
        // Throws NullPointerException if no merchant has been set. The progress indicator is
        // already showing when that happens.
        order.setCurrency(merchant.getCurrency());
        Card card = new Card();
        // Removes dashes and spaces only, so "4111-1111 1111" becomes "411111111111".
        card.setCardNumber(cardNumber.replace("-","").replace(" ",""));
        // Reads characters 0–1 as the month and 3–4 as the year and ignores the separator at index
        // 2: "07/26" gives month 7 and year 26. A string shorter than 5 characters or one with
        // non-digits throws before any request is sent.
        card.setExpirationMonth(Integer.parseInt(expirationDate.substring(0,2)));
        card.setExpirationYear(Integer.parseInt(expirationDate.substring(3,5)));
        card.setCvv2(cvv);

        CardHolder cardHolder = new CardHolder();
        cardHolder.setFirstName(firstName);
        cardHolder.setLastName(lastName);
        cardHolder.setEmail(email);
        cardHolder.setDocumentNumber(documentNumber);
        cardHolder.setDocumentType(documentType);
        cardHolder.setPhoneNumber(phoneNumber);

        request.setOrder(order);
        request.setCard(card);
        request.setCardHolder(cardHolder);
        
        // The request is fully built before this call, and the callbacks only touch the view.
        zenroRenValidateAPI.validate(mView.getContext(), request, new NiubizObjectResponseHandler<AuthorizationResponse>() {
            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }

            @Override
            public void onSuccess(AuthorizationResponse result) {
                mView.hideProgressIndicator();
                mView.onValidateSuccess(result);
            }
        });

    }
    
    /**
     * Cancels only the two services this presenter created.
     */
    public void cancel(){
        zenroRenValidateAPI.cancel();
        zenroRenConfigurationAPI.cancel();
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setCustom(VisaNetViewValidateCustom custom) {
        this.custom = custom;
    }

    public VisaNetViewValidateCustom getCustom() {
        return custom;
    }

    public void setMerchant(MerchantResponse merchant) {
        this.merchant = merchant;
    }
}
