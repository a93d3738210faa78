package lib.visanet.com.pe.visanetlib.data.model.temp;

public class CurrencyConversionResponse {
    private CurrencyConversion currencyConversion;

    public CurrencyConversion getCurrencyConversion() {
        return currencyConversion;
    }

    public void setCurrencyConversion(CurrencyConversion currencyConversion) {
        this.currencyConversion = currencyConversion;
    }
}
