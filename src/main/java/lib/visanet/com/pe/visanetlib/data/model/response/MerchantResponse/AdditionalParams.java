package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class AdditionalParams {
    private String binRestriction;
    private String cardTypeAllowed;

    public String getBinRestriction() {
        return binRestriction;
    }

    public void setBinRestriction(String binRestriction) {
        this.binRestriction = binRestriction;
    }

    public String getCardTypeAllowed() {
        return cardTypeAllowed;
    }

    public void setCardTypeAllowed(String cardTypeAllowed) {
        this.cardTypeAllowed = cardTypeAllowed;
    }

    /** "1" when the merchant takes Yape payments. */
    private String yapeEnabled;

    public String isYapeEnabled() {
        return yapeEnabled;
    }
}
