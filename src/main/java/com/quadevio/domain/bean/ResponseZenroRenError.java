/*
 * Gson-mapped error reply in which @SerializedName pins each field to a JSON key. The top level
 * holds errorCode and errorMessage plus a data object and a header object. Data and Header are
 * inner classes, so each instance is tied to an enclosing ResponseZenroRenError; the outer class,
 * Data and Header all implement Serializable. Accessors only store and return values. Nothing
 * parses amounts, dates or codes: they stay strings, except the header's Long date and Integer
 * millis.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ResponseZenroRenError implements Serializable {

    /**
     * Each annotation repeats its field's name, which keeps the JSON key fixed if the Java field
     * is later renamed. Changing the annotation string instead changes which key fills the field.
     */
    @SerializedName("data")
    private Data data;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Typed as the inner ResponseZenroRenError.Header, not Recibo.Header; in this file the simple
     * name Header resolves to the inner class.
     */
    @SerializedName("header")
    private Header header;

    public Data getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Header getHeader() {
        return header;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Inner, not static: each Data holds a hidden reference to its enclosing ResponseZenroRenError
     * and can only be created through one, as outer.new Data(). Java serialization of a Data
     * therefore writes the outer object as well.
     */
    public class Data implements Serializable {

        /**
         * Keys are upper case with underscores, mirroring the JSON exactly. Gson matches them
         * case-sensitively, so an action_code key would not fill this field.
         */
        @SerializedName("ACTION_CODE")
        private String ACTION_CODE;

        @SerializedName("ACTION_DESCRIPTION")
        private String ACTION_DESCRIPTION;

        @SerializedName("ADQUIRENTE")
        private String ADQUIRENTE;

        @SerializedName("AMOUNT")
        private String AMOUNT;

        /**
         * The accessors for this field drop the underscore (getAUTHORIZATIONCODE,
         * setAUTHORIZATIONCODE). Bean tools that derive property names from getters therefore see
         * AUTHORIZATIONCODE, while Gson still uses the AUTHORIZATION_CODE key.
         */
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

        @SerializedName("FIRST_NAME")
        private String FIRST_NAME;

        @SerializedName("ID_UNICO")
        private String ID_UNICO;

        @SerializedName("LAST_NAME")
        private String LAST_NAME;

        @SerializedName("MERCHANT")
        private String MERCHANT;

        /**
         * PROCESSCODE and PROCESS_CODE are separate fields bound to separate keys. A reply
         * carrying only one of them leaves the other null, and nothing here copies one into the
         * other.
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

        /**
         * TRANSACTIONID and TRANSACTION_ID follow the same rule as the two process-code fields:
         * each is filled only by its own key.
         */
        @SerializedName("TRANSACTIONID")
        private String TRANSACTIONID;

        @SerializedName("TRANSACTION_DATE")
        private String TRANSACTION_DATE;

        @SerializedName("TRANSACTION_ID")
        private String TRANSACTION_ID;

        @SerializedName("VAULT_BLOCK")
        private String VAULT_BLOCK;

        private Map<String, Object> additionalProperties;

        /**
         * Creates an empty HashMap so setAdditionalProperty can put entries without a null check.
         */
        public Data() {
            this.additionalProperties = new HashMap<String, Object>();
        }

        public String getACTION_CODE() {
            return ACTION_CODE;
        }

        public String getACTION_DESCRIPTION() {
            return ACTION_DESCRIPTION;
        }

        public String getADQUIRENTE() {
            return ADQUIRENTE;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getAUTHORIZATIONCODE() {
            return AUTHORIZATION_CODE;
        }

        /**
         * Returns the live map, not a copy, so entries a caller adds or removes change this Data
         * directly.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public String getBRAND() {
            return BRAND;
        }

        public String getBRAND_HOST_DATE_TIME() {
            return BRAND_HOST_DATE_TIME;
        }

        public String getBRAND_HOST_ID() {
            return BRAND_HOST_ID;
        }

        public String getBRAND_NAME() {
            return BRAND_NAME;
        }

        public String getCARD() {
            return CARD;
        }

        public String getCARD_TYPE() {
            return CARD_TYPE;
        }

        public String getCURRENCY() {
            return CURRENCY;
        }

        public String getECI() {
            return ECI;
        }

        public String getECI_DESCRIPTION() {
            return ECI_DESCRIPTION;
        }

        public String getID_UNICO() {
            return ID_UNICO;
        }

        public String getMERCHANT() {
            return MERCHANT;
        }

        public String getPROCESSCODE() {
            return PROCESSCODE;
        }

        public String getPROCESS_CODE() {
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

        public String getTRACE_NUMBER() {
            return TRACE_NUMBER;
        }

        public String getTRANSACTIONID() {
            return TRANSACTIONID;
        }

        public String getTRANSACTION_DATE() {
            return TRANSACTION_DATE;
        }

        public String getTRANSACTION_ID() {
            return TRANSACTION_ID;
        }

        public String getVAULT_BLOCK() {
            return VAULT_BLOCK;
        }

        public void setACTION_CODE(String ACTION_CODE) {
            this.ACTION_CODE = ACTION_CODE;
        }

        public void setACTION_DESCRIPTION(String ACTION_DESCRIPTION) {
            this.ACTION_DESCRIPTION = ACTION_DESCRIPTION;
        }

        public void setADQUIRENTE(String ADQUIRENTE) {
            this.ADQUIRENTE = ADQUIRENTE;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setAUTHORIZATIONCODE(String AUTHORIZATION_CODE) {
            this.AUTHORIZATION_CODE = AUTHORIZATION_CODE;
        }

        /**
         * HashMap.put replaces any earlier value under the same name and accepts a null name or
         * value. For example, putting "x"->1 then "x"->2 leaves one entry, "x"->2.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        public void setBRAND(String BRAND) {
            this.BRAND = BRAND;
        }

        public void setBRAND_HOST_DATE_TIME(String BRAND_HOST_DATE_TIME) {
            this.BRAND_HOST_DATE_TIME = BRAND_HOST_DATE_TIME;
        }

        public void setBRAND_HOST_ID(String BRAND_HOST_ID) {
            this.BRAND_HOST_ID = BRAND_HOST_ID;
        }

        public void setBRAND_NAME(String BRAND_NAME) {
            this.BRAND_NAME = BRAND_NAME;
        }

        public void setCARD(String CARD) {
            this.CARD = CARD;
        }

        public void setCARD_TYPE(String CARD_TYPE) {
            this.CARD_TYPE = CARD_TYPE;
        }

        public void setCURRENCY(String CURRENCY) {
            this.CURRENCY = CURRENCY;
        }

        public void setECI(String ECI) {
            this.ECI = ECI;
        }

        public void setECI_DESCRIPTION(String ECI_DESCRIPTION) {
            this.ECI_DESCRIPTION = ECI_DESCRIPTION;
        }

        public void setID_UNICO(String ID_UNICO) {
            this.ID_UNICO = ID_UNICO;
        }

        public void setMERCHANT(String MERCHANT) {
            this.MERCHANT = MERCHANT;
        }

        public void setPROCESSCODE(String PROCESSCODE) {
            this.PROCESSCODE = PROCESSCODE;
        }

        public void setPROCESS_CODE(String PROCESS_CODE) {
            this.PROCESS_CODE = PROCESS_CODE;
        }

        public void setSIGNATURE(String SIGNATURE) {
            this.SIGNATURE = SIGNATURE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setTERMINAL(String TERMINAL) {
            this.TERMINAL = TERMINAL;
        }

        public void setTRACE_NUMBER(String TRACE_NUMBER) {
            this.TRACE_NUMBER = TRACE_NUMBER;
        }

        public void setTRANSACTIONID(String TRANSACTIONID) {
            this.TRANSACTIONID = TRANSACTIONID;
        }

        public void setTRANSACTION_DATE(String TRANSACTION_DATE) {
            this.TRANSACTION_DATE = TRANSACTION_DATE;
        }

        public void setTRANSACTION_ID(String TRANSACTION_ID) {
            this.TRANSACTION_ID = TRANSACTION_ID;
        }

        public void setVAULT_BLOCK(String VAULT_BLOCK) {
            this.VAULT_BLOCK = VAULT_BLOCK;
        }

    }
    /**
     * Inner like Data, so it also holds a reference to its enclosing ResponseZenroRenError and is
     * created as outer.new Header().
     */
    public class Header implements Serializable {

        /**
         * Boxed Long, so a missing key leaves null, and unboxing to long then throws
         * NullPointerException. The value is stored as given, with no conversion to a date type.
         */
        @SerializedName("ecoreTransactionDate")
        private Long ecoreTransactionDate;

        @SerializedName("ecoreTransactionUUID")
        private String ecoreTransactionUUID;

        /**
         * Boxed Integer: null when absent. It holds at most 2147483647, so a larger JSON number
         * cannot be stored here.
         */
        @SerializedName("millis")
        private Integer millis;

        public Long getEcoreTransactionDate() {
            return ecoreTransactionDate;
        }

        public String getEcoreTransactionUUID() {
            return ecoreTransactionUUID;
        }

        public Integer getMillis() {
            return millis;
        }

        public void setEcoreTransactionDate(Long ecoreTransactionDate) {
            this.ecoreTransactionDate = ecoreTransactionDate;
        }

        public void setEcoreTransactionUUID(String ecoreTransactionUUID) {
            this.ecoreTransactionUUID = ecoreTransactionUUID;
        }

        public void setMillis(Integer millis) {
            this.millis = millis;
        }
    }

}
