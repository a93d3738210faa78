/*
 * Models a reply that pairs the shared audit block with a payload of an iccid string and a boolean
 * flag; only the nested payload implements Serializable.
 */
package com.quadevio.domain.bean.esim;

import com.quadevio.domain.bean.AuditResponse;

import java.io.Serializable;

public class DatoseSIM {

    private AuditResponse auditResponse;

    private ResponseData responseData;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public static class ResponseData implements Serializable {

        /**
         * The fields are package-private, so classes in this package can read them without the
         * getters.
         */
        String iccid;

        /**
         * Defaults to false when never set; its getter is named getFlagCard, not isFlagCard.
         */
        boolean flagCard;

        public boolean getFlagCard() {
            return flagCard;
        }

        public String getIccid() {
            return iccid;
        }

        public void setFlagCard(boolean flagCard) {
            this.flagCard = flagCard;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }
    }
}
