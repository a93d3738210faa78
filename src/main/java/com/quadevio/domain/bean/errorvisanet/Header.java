/*
 * Carries one transaction UUID string, assigned through setEcoreTransactionUUID.
 */
package com.quadevio.domain.bean.errorvisanet;

public class Header {
    private String ecoreTransactionUUID;


    public void setEcoreTransactionUUID(String ecoreTransactionUUID) {
        this.ecoreTransactionUUID = ecoreTransactionUUID;
    }
}
