package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class AdditionalParamsMcc {
    private String messageSpanish;
    private String messageEnglish;

    public String getMessageSpanish() {
        return messageSpanish;
    }

    public void setMessageSpanish(String messageSpanish) {
        this.messageSpanish = messageSpanish;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public void setMessageEnglish(String messageEnglish) {
        this.messageEnglish = messageEnglish;
    }
}
