/*
 * Carries the settings for a recharge card, all mapped from JSON keys by Gson. These are its
 * visibility, two message texts, two buttons with their labels and hide flags, a balance threshold
 * and a portal URL. The accessors only read and write fields, and the class computes nothing
 * itself.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public class CardRechargePrepagoPortal implements Serializable {
    @SerializedName("cardIsHidden")
    private boolean cardIsHidden;

    @SerializedName("messageBalance")
    private String messageBalance;

    @SerializedName("messagePastBalance")
    private String messagePastBalance;

    @SerializedName("btnRecharge")
    private String btnRecharge;

    /**
     * Each button has its own hide flag, independent of cardIsHidden. All three flags are
     * primitives and default to false when their keys are missing.
     */
    @SerializedName("btnRechargeIsHidden")
    private boolean btnRechargeIsHidden;

    @SerializedName("btnShowHistory")
    private String btnShowHistory;

    @SerializedName("btnShowHistoryIsHidden")
    private boolean btnShowHistoryIsHidden;

    /**
     * A boxed Double, so an absent key leaves it null. Unboxing null into a double, for example in
     * an arithmetic comparison, throws NullPointerException, so callers must check for null first.
     */
    @SerializedName("balancePointBreak")
    private Double balancePointBreak;

    @SerializedName("urlPortalRecargas")
    private String urlPortalRecargas;

    public boolean isCardIsHidden() {
        return cardIsHidden;
    }

    public String getMessageBalance() {
        return messageBalance;
    }

    public String getMessagePastBalance() {
        return messagePastBalance;
    }

    public String getBtnRecharge() {
        return btnRecharge;
    }

    public boolean isBtnRechargeIsHidden() {
        return btnRechargeIsHidden;
    }

    public String getBtnShowHistory() {
        return btnShowHistory;
    }

    public boolean isBtnShowHistoryIsHidden() {
        return btnShowHistoryIsHidden;
    }

    /**
     * Returns the stored reference as is, which may be null; unlike the boolean getters it has no
     * default.
     */
    public Double getBalancePointBreak() {
        return balancePointBreak;
    }

    public String getUrlPortalRecargas() {
        return urlPortalRecargas;
    }

    public void setCardIsHidden(boolean cardIsHidden) {
        this.cardIsHidden = cardIsHidden;
    }

    public void setMessageBalance(String messageBalance) {
        this.messageBalance = messageBalance;
    }

    public void setMessagePastBalance(String messagePastBalance) {
        this.messagePastBalance = messagePastBalance;
    }

    public void setBtnRecharge(String btnRecharge) {
        this.btnRecharge = btnRecharge;
    }

    public void setBtnRechargeIsHidden(boolean btnRechargeIsHidden) {
        this.btnRechargeIsHidden = btnRechargeIsHidden;
    }

    public void setBtnShowHistory(String btnShowHistory) {
        this.btnShowHistory = btnShowHistory;
    }

    public void setBtnShowHistoryIsHidden(boolean btnShowHistoryIsHidden) {
        this.btnShowHistoryIsHidden = btnShowHistoryIsHidden;
    }

    public void setBalancePointBreak(Double balancePointBreak) {
        this.balancePointBreak = balancePointBreak;
    }

    public void setUrlPortalRecargas(String urlPortalRecargas) {
        this.urlPortalRecargas = urlPortalRecargas;
    }
}
