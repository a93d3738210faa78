package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

import java.util.List;

public class MerchantResponse {
    private String name;
    private String currency;
    private String currencySymbol;
    private String mcc;
    private String commerceLogo;
    private String payButtonEs;
    private String payButtonEn;
    private String subscribeButtonEs;
    private String subscribeButtonEn;
    private int cashPaymentExpirationHours;
    private List<String> brands;
    private AdditionalParams additionalParams;
    private MccRestriction mccRestriction;
    private boolean cashPayment;
    private boolean cvv2Required;
    private boolean installments;
    private boolean multimarca;
    private boolean recurrencyEnabled;
    private boolean showFirstNameLastNameEnabled;
    private boolean tokenizationEnabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getCommerceLogo() {
        return commerceLogo;
    }

    public void setCommerceLogo(String commerceLogo) {
        this.commerceLogo = commerceLogo;
    }

    public String getPayButtonEs() {
        return payButtonEs;
    }

    public void setPayButtonEs(String payButtonEs) {
        this.payButtonEs = payButtonEs;
    }

    public String getPayButtonEn() {
        return payButtonEn;
    }

    public void setPayButtonEn(String payButtonEn) {
        this.payButtonEn = payButtonEn;
    }

    public String getSubscribeButtonEs() {
        return subscribeButtonEs;
    }

    public void setSubscribeButtonEs(String subscribeButtonEs) {
        this.subscribeButtonEs = subscribeButtonEs;
    }

    public String getSubscribeButtonEn() {
        return subscribeButtonEn;
    }

    public void setSubscribeButtonEn(String subscribeButtonEn) {
        this.subscribeButtonEn = subscribeButtonEn;
    }

    public int getCashPaymentExpirationHours() {
        return cashPaymentExpirationHours;
    }

    public void setCashPaymentExpirationHours(int cashPaymentExpirationHours) {
        this.cashPaymentExpirationHours = cashPaymentExpirationHours;
    }

    public List<String> getBrands() {
        return brands;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public AdditionalParams getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(AdditionalParams additionalParams) {
        this.additionalParams = additionalParams;
    }

    public MccRestriction getMccRestriction() {
        return mccRestriction;
    }

    public void setMccRestriction(MccRestriction mccRestriction) {
        this.mccRestriction = mccRestriction;
    }

    public boolean isCashPayment() {
        return cashPayment;
    }

    public void setCashPayment(boolean cashPayment) {
        this.cashPayment = cashPayment;
    }

    public boolean isCvv2Required() {
        return cvv2Required;
    }

    public void setCvv2Required(boolean cvv2Required) {
        this.cvv2Required = cvv2Required;
    }

    public boolean isInstallments() {
        return installments;
    }

    public void setInstallments(boolean installments) {
        this.installments = installments;
    }

    public boolean isMultimarca() {
        return multimarca;
    }

    public void setMultimarca(boolean multimarca) {
        this.multimarca = multimarca;
    }

    public boolean isRecurrencyEnabled() {
        return recurrencyEnabled;
    }

    public void setRecurrencyEnabled(boolean recurrencyEnabled) {
        this.recurrencyEnabled = recurrencyEnabled;
    }

    public boolean isShowFirstNameLastNameEnabled() {
        return showFirstNameLastNameEnabled;
    }

    public void setShowFirstNameLastNameEnabled(boolean showFirstNameLastNameEnabled) {
        this.showFirstNameLastNameEnabled = showFirstNameLastNameEnabled;
    }

    public boolean isTokenizationEnabled() {
        return tokenizationEnabled;
    }

    public void setTokenizationEnabled(boolean tokenizationEnabled) {
        this.tokenizationEnabled = tokenizationEnabled;
    }
}
