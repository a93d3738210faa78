package lib.visanet.com.pe.visanetlib.data.model.response;

import java.util.List;
import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;

public class RetrieveListResponse {
    private int responseCode;
    private List<CardRetrieve> cards;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public List<CardRetrieve> getCards() {
        return cards;
    }

    public void setCards(List<CardRetrieve> cards) {
        this.cards = cards;
    }
}
