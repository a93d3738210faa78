/*
 * Carries one flat record of String values, each bound by Gson @SerializedName to an upper-case
 * JSON key, plus a free-form map for extra entries. Deserialization fills the annotated fields by
 * reflection, and the getters and setters read or replace them one by one. Amounts, dates and
 * codes all stay as text, and nothing in the class parses or cross-checks them. Some fields are
 * held under two near-identical keys, and each key is kept in its own field.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is Serializable, but any non-serializable object stored in additionalProperties makes
 * Java serialization of the whole bean fail at runtime.
 */
public class DataMap implements Serializable {
    /**
     * Each annotation names the same key as its field. This pins the JSON key, so renaming the
     * Java field later does not change what Gson reads or writes.
     */
    @SerializedName("ACTION_CODE")
    private String ACTION_CODE;
    @SerializedName("ACTION_DESCRIPTION")
    private String ACTION_DESCRIPTION;
    @SerializedName("ADQUIRENTE")
    private String ADQUIRENTE;
    /**
     * AMOUNT is kept as received text. Any numeric use must parse it, and nothing here guards
     * against blank or non-numeric content.
     */
    @SerializedName("AMOUNT")
    private String AMOUNT;
    @SerializedName("AUTHORIZATION_CODE")
    private String AUTHORIZATION_CODE;
    @SerializedName("BRAND")
    private String BRAND;
    @SerializedName("BRAND_HOST_DATE_TIME")
    private String BRAND_HOST_DATE_TIME;
    @SerializedName("BRAND_HOST_ID")
    private String BRAND_HOST_ID;
    @SerializedName("BRAND_NAME")
    private String BRAND_NAME;
    @SerializedName("CARD")
    private String CARD;
    @SerializedName("CARD_TYPE")
    private String CARD_TYPE;
    @SerializedName("CURRENCY")
    private String CURRENCY;
    @SerializedName("ECI")
    private String ECI;
    @SerializedName("ECI_DESCRIPTION")
    private String ECI_DESCRIPTION;
    /**
     * FIRST_NAME and LAST_NAME have no getter or setter in this class, so their values are reached
     * only through reflection such as Gson's.
     */
    @SerializedName("FIRST_NAME")
    private String FIRST_NAME;
    @SerializedName("ID_UNICO")
    private String ID_UNICO;
    @SerializedName("LAST_NAME")
    private String LAST_NAME;
    @SerializedName("MERCHANT")
    private String MERCHANT;
    /**
     * PROCESSCODE and PROCESS_CODE are separate keys stored in separate fields. A payload that
     * sends only one leaves the other null, and nothing copies or merges one into the other. The
     * same holds for TRANSACTIONID and TRANSACTION_ID.
     */
    @SerializedName("PROCESSCODE")
    private String PROCESSCODE;
    @SerializedName("PROCESS_CODE")
    private String PROCESS_CODE;
    @SerializedName("SIGNATURE")
    private String SIGNATURE;
    @SerializedName("STATUS")
    private String STATUS;
    @SerializedName("TERMINAL")
    private String TERMINAL;
    @SerializedName("TRACE_NUMBER")
    private String TRACE_NUMBER;
    @SerializedName("TRANSACTIONID")
    private String TRANSACTIONID;
    @SerializedName("TRANSACTION_DATE")
    private String TRANSACTION_DATE;
    @SerializedName("TRANSACTION_ID")
    private String TRANSACTION_ID;
    @SerializedName("VAULT_BLOCK")
    private String VAULT_BLOCK;
    /**
     * Gson does not route unknown JSON keys into this map; it ignores them. It fills this field
     * only from a key literally named additionalProperties, so entries otherwise come from
     * setAdditionalProperty.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getACTION_CODE() {
        return this.ACTION_CODE;
    }

    public String getACTION_DESCRIPTION() {
        return this.ACTION_DESCRIPTION;
    }

    public String getADQUIRENTE() {
        return this.ADQUIRENTE;
    }

    public String getAMOUNT() {
        return this.AMOUNT;
    }

    /**
     * The accessor name drops the underscore, while the field and its JSON key keep it as
     * AUTHORIZATION_CODE.
     */
    public String getAUTHORIZATIONCODE() {
        return this.AUTHORIZATION_CODE;
    }

    /**
     * Returns the live map, not a copy, so a caller that changes it changes this bean's state.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getBRAND() {
        return this.BRAND;
    }

    public String getBRAND_HOST_DATE_TIME() {
        return this.BRAND_HOST_DATE_TIME;
    }

    public String getBRAND_HOST_ID() {
        return this.BRAND_HOST_ID;
    }

    public String getBRAND_NAME() {
        return this.BRAND_NAME;
    }

    public String getCARD() {
        return this.CARD;
    }

    public String getCARD_TYPE() {
        return this.CARD_TYPE;
    }

    public String getCURRENCY() {
        return this.CURRENCY;
    }

    public String getECI() {
        return this.ECI;
    }

    public String getECI_DESCRIPTION() {
        return this.ECI_DESCRIPTION;
    }

    public String getID_UNICO() {
        return this.ID_UNICO;
    }

    public String getMERCHANT() {
        return this.MERCHANT;
    }

    public String getPROCESSCODE() {
        return this.PROCESSCODE;
    }

    public String getPROCESS_CODE() {
        return this.PROCESS_CODE;
    }

    public String getSIGNATURE() {
        return this.SIGNATURE;
    }

    public String getSTATUS() {
        return this.STATUS;
    }

    public String getTERMINAL() {
        return this.TERMINAL;
    }

    public String getTRACE_NUMBER() {
        return this.TRACE_NUMBER;
    }

    public String getTRANSACTIONID() {
        return this.TRANSACTIONID;
    }

    public String getTRANSACTION_DATE() {
        return this.TRANSACTION_DATE;
    }

    public String getTRANSACTION_ID() {
        return this.TRANSACTION_ID;
    }

    public String getVAULT_BLOCK() {
        return this.VAULT_BLOCK;
    }

    public void setACTION_CODE(String value) {
        this.ACTION_CODE = value;
    }

    public void setACTION_DESCRIPTION(String value) {
        this.ACTION_DESCRIPTION = value;
    }

    public void setADQUIRENTE(String value) {
        this.ADQUIRENTE = value;
    }

    public void setAMOUNT(String value) {
        this.AMOUNT = value;
    }

    public void setAUTHORIZATIONCODE(String value) {
        this.AUTHORIZATION_CODE = value;
    }

    /**
     * Uses HashMap.put: a repeated name replaces the earlier value, and a null name or null value
     * is accepted and stored.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setBRAND(String value) {
        this.BRAND = value;
    }

    public void setBRAND_HOST_DATE_TIME(String value) {
        this.BRAND_HOST_DATE_TIME = value;
    }

    public void setBRAND_HOST_ID(String value) {
        this.BRAND_HOST_ID = value;
    }

    public void setBRAND_NAME(String value) {
        this.BRAND_NAME = value;
    }

    public void setCARD(String value) {
        this.CARD = value;
    }

    public void setCARD_TYPE(String value) {
        this.CARD_TYPE = value;
    }

    public void setCURRENCY(String value) {
        this.CURRENCY = value;
    }

    public void setECI(String value) {
        this.ECI = value;
    }

    public void setECI_DESCRIPTION(String value) {
        this.ECI_DESCRIPTION = value;
    }

    public void setID_UNICO(String value) {
        this.ID_UNICO = value;
    }

    public void setMERCHANT(String value) {
        this.MERCHANT = value;
    }

    public void setPROCESSCODE(String value) {
        this.PROCESSCODE = value;
    }

    public void setPROCESS_CODE(String value) {
        this.PROCESS_CODE = value;
    }

    public void setSIGNATURE(String value) {
        this.SIGNATURE = value;
    }

    public void setSTATUS(String value) {
        this.STATUS = value;
    }

    public void setTERMINAL(String value) {
        this.TERMINAL = value;
    }

    public void setTRACE_NUMBER(String value) {
        this.TRACE_NUMBER = value;
    }

    public void setTRANSACTIONID(String value) {
        this.TRANSACTIONID = value;
    }

    public void setTRANSACTION_DATE(String value) {
        this.TRANSACTION_DATE = value;
    }

    public void setTRANSACTION_ID(String value) {
        this.TRANSACTION_ID = value;
    }

    public void setVAULT_BLOCK(String value) {
        this.VAULT_BLOCK = value;
    }
}
