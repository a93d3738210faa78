/*
 * Holds transaction metadata as a Serializable bean: a date as a nullable Long, a string
 * identifier, a nested HeaderResponse and a millis count. Gson maps three of these fields through
 * @SerializedName. Java serialization writes the nested HeaderResponse too, so it fails when that
 * object is non-null and its class is not Serializable.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public class Header implements Serializable {
    @SerializedName("ecoreTransactionDate")
    private Long ecoreTransactionDate;
    @SerializedName("ecoreTransactionUUID")
    private String ecoreTransactionUUID;
    /**
     * This field has no annotation, so Gson keys it by its field name headerResponse.
     */
    private HeaderResponse headerResponse;
    @SerializedName("millis")
    private Integer millis;

    public Long getEcoreTransactionDate() {
        return this.ecoreTransactionDate;
    }

    public String getEcoreTransactionUUID() {
        return this.ecoreTransactionUUID;
    }

    public HeaderResponse getHeaderResponse() {
        return this.headerResponse;
    }

    public Integer getMillis() {
        return this.millis;
    }

    public void setEcoreTransactionDate(Long ecoreTransactionDate) {
        this.ecoreTransactionDate = ecoreTransactionDate;
    }

    public void setEcoreTransactionUUID(String ecoreTransactionUUID) {
        this.ecoreTransactionUUID = ecoreTransactionUUID;
    }

    public void setHeaderResponse(HeaderResponse headerResponse) {
        this.headerResponse = headerResponse;
    }

    public void setMillis(Integer millis) {
        this.millis = millis;
    }
}
