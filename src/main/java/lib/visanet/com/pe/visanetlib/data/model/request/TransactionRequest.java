package lib.visanet.com.pe.visanetlib.data.model.request;

import lib.visanet.com.pe.visanetlib.data.model.Card;
import lib.visanet.com.pe.visanetlib.data.model.CardHolder;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;

public class TransactionRequest {
    private String channel;
    private String merchantId;
    private boolean countable;
    private Boolean recurrence;
    private double recurrenceMaxAmount;
    private OrderTransaction order;
    private Card card;
    private String unencryptedCardNumber;
    private CardHolder customer;
    private String userToken;
    private String yapePhone;
    private String yapeCode;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public boolean isCountable() {
        return countable;
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public Boolean getRecurrence() {
        return recurrence;
    }

    public void setRecurrence(Boolean recurrence) {
        this.recurrence = recurrence;
    }

    public double getRecurrenceMaxAmount() {
        return recurrenceMaxAmount;
    }

    public void setRecurrenceMaxAmount(double recurrenceMaxAmount) {
        this.recurrenceMaxAmount = recurrenceMaxAmount;
    }

    public OrderTransaction getOrder() {
        return order;
    }

    public void setOrder(OrderTransaction order) {
        this.order = order;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public String getUnencryptedCardNumber() {
        return unencryptedCardNumber;
    }

    public void setUnencryptedCardNumber(String unencryptedCardNumber) {
        this.unencryptedCardNumber = unencryptedCardNumber;
    }

    public CardHolder getCustomer() {
        return customer;
    }

    public void setCustomer(CardHolder customer) {
        this.customer = customer;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getYapePhone() {
        return yapePhone;
    }

    public void setYapePhone(String yapePhone) {
        this.yapePhone = yapePhone;
    }

    public String getYapeCode() {
        return yapeCode;
    }

    public void setYapeCode(String yapeCode) {
        this.yapeCode = yapeCode;
    }
}
