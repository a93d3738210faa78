/*
 * Maps a JSON section of several management options, each a CardSettings object, together with a
 * card title, a card description and a hidden flag. Each option is a separate nullable reference,
 * so a payload missing one key leaves only that getter returning null. The class stores and
 * returns values with no logic of its own.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

public class OtherManagement {

    /**
     * The field name starts with a capital letter to match the "TemporarySuspension" key. Its
     * setter assigns without this because the lowercase parameter does not shadow the field.
     */
    @SerializedName("TemporarySuspension")
    private CardSettings TemporarySuspension;
    @SerializedName("card_description")
    private String card_description;
    @SerializedName("card_title")
    private String card_title;
    @SerializedName("changeNumber")
    private CardSettings changeNumber;
    /**
     * A primitive flag, so an absent key gives false; the getter name isIs_hidden is derived from
     * the field name.
     */
    @SerializedName("is_hidden")
    private boolean is_hidden;
    @SerializedName("statusRequestsOtherManagement")
    private CardSettings statusRequestsOtherManagement;
    @SerializedName("transactionHistory")
    private CardSettings transactionHistory;
    @SerializedName("transferIFI")
    private CardSettings transferIFI;
    /**
     * transferService and transferIFI are distinct keys with the same CardSettings shape, each
     * read independently.
     */
    @SerializedName("transferService")
    private CardSettings transferService;


    public String getCard_description() {
        return card_description;
    }

    public String getCard_title() {
        return card_title;
    }

    public CardSettings getChangeNumber() {
        return changeNumber;
    }

    public CardSettings getStatusRequestsOtherManagement() {
        return statusRequestsOtherManagement;
    }

    public CardSettings getTemporarySuspension() {
        return TemporarySuspension;
    }

    public CardSettings getTransactionHistory() {
        return transactionHistory;
    }

    public CardSettings getTransferIFI() {
        return transferIFI;
    }

    public CardSettings getTransferService() {
        return transferService;
    }

    public boolean isIs_hidden() {
        return is_hidden;
    }

    public void setCard_description(String card_description) {
        this.card_description = card_description;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public void setChangeNumber(CardSettings changeNumber) {
        this.changeNumber = changeNumber;
    }

    public void setIs_hidden(boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void setStatusRequestsOtherManagement(CardSettings statusRequestsOtherManagement) {
        this.statusRequestsOtherManagement = statusRequestsOtherManagement;
    }

    public void setTemporarySuspension(CardSettings temporarySuspension) {
        TemporarySuspension = temporarySuspension;
    }

    public void setTransactionHistory(CardSettings transactionHistory) {
        this.transactionHistory = transactionHistory;
    }

    public void setTransferIFI(CardSettings transferIFI) {
        this.transferIFI = transferIFI;
    }

    public void setTransferService(CardSettings transferService) {
        this.transferService = transferService;
    }
}
