package lib.visanet.com.pe.visanetlib.data.model.temp;

public class CurrencyConversion {
    private String currencyCodeAlpha;
    private double amount;
    private double exchangeRate;
    private double markup;
    private boolean accepted;

    public String getCurrencyCodeAlpha() {
        return currencyCodeAlpha;
    }

    public void setCurrencyCodeAlpha(String currencyCodeAlpha) {
        this.currencyCodeAlpha = currencyCodeAlpha;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
