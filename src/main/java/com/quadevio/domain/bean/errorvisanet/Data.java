/*
 * Holds a flat record of a payment transaction result as eighteen String fields, from action code
 * and amount to terminal, trace number and transaction id, each with a plain getter and setter. No
 * value is converted or checked, so amounts, dates and codes stay exactly as received.
 */
package com.quadevio.domain.bean.errorvisanet;

public class Data {

    /**
     * The fields keep upper-case, underscored names, so a field-based mapper such as Gson with
     * default naming reads keys in this form, for example ACTION_CODE.
     */
    private String ACTION_CODE;
    private String ACTION_DESCRIPTION;
    private String ADQUIRENTE;
    /**
     * The amount is text, so no rounding or number parsing happens here; any arithmetic on it
     * needs an explicit conversion first.
     */
    private String AMOUNT;
    private String BRAND;
    private String CARD;
    private String CURRENCY;
    /**
     * ECI and its description are separate fields, so the code and its text are set independently
     * and nothing here keeps them consistent.
     */
    private String ECI;
    private String ECI_DESCRIPTION;
    private String ID_UNICO;
    private String MERCHANT;
    private String PROCESS_CODE;
    private String SIGNATURE;
    private String STATUS;
    private String TERMINAL;
    private String TRACENUMBER;
    /**
     * The transaction date stays a raw string in whatever format the sender used.
     */
    private String TRANSACTION_DATE;
    private String TRANSACTION_ID;


    /**
     * Accessor names drop the underscores, so getACTIONCODE reads ACTION_CODE; tools that derive
     * property names from accessors see ACTIONCODE, not the field name.
     */
    public String getACTIONCODE() {
        return ACTION_CODE;
    }

    public String getACTIONDESCRIPTION() {
        return ACTION_DESCRIPTION;
    }

    public String getADQUIRENTE() {
        return ADQUIRENTE;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getCARD() {
        return CARD;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getECI() {
        return ECI;
    }

    public String getECIDESCRIPTION() {
        return ECI_DESCRIPTION;
    }

    public String getIDUNICO() {
        return ID_UNICO;
    }

    public String getMERCHANT() {
        return MERCHANT;
    }

    public String getPROCESSCODE() {
        return PROCESS_CODE;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTERMINAL() {
        return TERMINAL;
    }

    public String getTRACENUMBER() {
        return TRACENUMBER;
    }

    public String getTRANSACTIONDATE() {
        return TRANSACTION_DATE;
    }

    public String getTRANSACTIONID() {
        return TRANSACTION_ID;
    }

    /**
     * Each setter assigns the argument as given, with no trimming or null check.
     */
    public void setACTIONCODE(String aCTION_CODE) {
        this.ACTION_CODE = aCTION_CODE;
    }

    public void setACTIONDESCRIPTION(String aCTION_DESCRIPTION) {
        this.ACTION_DESCRIPTION = aCTION_DESCRIPTION;
    }

    public void setADQUIRENTE(String aDQUIRENTE) {
        this.ADQUIRENTE = aDQUIRENTE;
    }

    public void setAMOUNT(String aMOUNT) {
        this.AMOUNT = aMOUNT;
    }

    public void setBRAND(String bRAND) {
        this.BRAND = bRAND;
    }

    public void setCARD(String cARD) {
        this.CARD = cARD;
    }

    public void setCURRENCY(String cURRENCY) {
        this.CURRENCY = cURRENCY;
    }

    public void setECI(String eCI) {
        this.ECI = eCI;
    }

    public void setECIDESCRIPTION(String eCI_DESCRIPTION) {
        this.ECI_DESCRIPTION = eCI_DESCRIPTION;
    }

    public void setIDUNICO(String iD_UNICO) {
        this.ID_UNICO = iD_UNICO;
    }

    public void setMERCHANT(String mERCHANT) {
        this.MERCHANT = mERCHANT;
    }

    public void setPROCESSCODE(String pROCESS_CODE) {
        this.PROCESS_CODE = pROCESS_CODE;
    }

    public void setSIGNATURE(String sIGNATURE) {
        this.SIGNATURE = sIGNATURE;
    }

    public void setSTATUS(String sTATUS) {
        this.STATUS = sTATUS;
    }

    public void setTERMINAL(String tERMINAL) {
        this.TERMINAL = tERMINAL;
    }

    public void setTRACENUMBER(String tRACENUMBER) {
        this.TRACENUMBER = tRACENUMBER;
    }

    public void setTRANSACTIONDATE(String tRANSACTION_DATE) {
        this.TRANSACTION_DATE = tRANSACTION_DATE;
    }

    public void setTRANSACTIONID(String tRANSACTION_ID) {
        this.TRANSACTION_ID = tRANSACTION_ID;
    }
}
