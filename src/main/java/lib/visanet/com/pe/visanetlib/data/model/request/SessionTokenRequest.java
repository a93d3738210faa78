package lib.visanet.com.pe.visanetlib.data.model.request;

import lib.visanet.com.pe.visanetlib.data.model.Antifraud;

public class SessionTokenRequest {
    private String channel;
    private double amount;
    private String userToken;
    private double recurrenceMaxAmount;
    private Antifraud antifraud;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public double getRecurrenceMaxAmount() {
        return recurrenceMaxAmount;
    }

    public void setRecurrenceMaxAmount(double recurrenceMaxAmount) {
        this.recurrenceMaxAmount = recurrenceMaxAmount;
    }

    public Antifraud getAntifraud() {
        return antifraud;
    }

    public void setAntifraud(Antifraud antifraud) {
        this.antifraud = antifraud;
    }
}
