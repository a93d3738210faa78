package lib.visanet.com.pe.visanetlib.data.model.request;

public class RemoveByTokenRequest {
    private String tokenId;
    private String userToken;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
