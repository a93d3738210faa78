package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class MccRestriction {
    private String restriction;
    private AdditionalParamsMcc additionalParams;

    public String getRestriction() {
        return restriction;
    }

    public void setRestriction(String restriction) {
        this.restriction = restriction;
    }

    public AdditionalParamsMcc getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(AdditionalParamsMcc additionalParams) {
        this.additionalParams = additionalParams;
    }
}
