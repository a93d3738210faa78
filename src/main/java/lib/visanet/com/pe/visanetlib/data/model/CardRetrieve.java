package lib.visanet.com.pe.visanetlib.data.model;

public class CardRetrieve {
    private String tokenId;
    private String cardNumber;
    private String brand;
    private String bin;
    private boolean hasInstallments;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public boolean isHasInstallments() {
        return hasInstallments;
    }

    public void setHasInstallments(boolean hasInstallments) {
        this.hasInstallments = hasInstallments;
    }
}
