/*
 * Models a reply that pairs the shared audit block with a payload of three strings: an activation
 * code, a confirmation date and QR content. Both the outer class and its payload implement
 * Serializable. This ResponseData is a separate type from the one in DatoseSIM.
 */
package com.quadevio.domain.bean.esim;

import com.quadevio.domain.bean.AuditResponse;

import java.io.Serializable;

public class QReSIM implements Serializable {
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

        String codActivacion;

        /**
         * The confirmation date is kept as a raw string and is not parsed.
         */
        String fechaConfirm;

        /**
         * The QR content is held as text; no image is built here.
         */
        String cadenaQR;

        public String getCadenaQR() {
            return cadenaQR;
        }

        public String getCodActivacion() {
            return codActivacion;
        }

        public String getFechaConfirm() {
            return fechaConfirm;
        }

        public void setCadenaQR(String cadenaQR) {
            this.cadenaQR = cadenaQR;
        }

        public void setCodActivacion(String codActivacion) {
            this.codActivacion = codActivacion;
        }

        public void setFechaConfirm(String fechaConfirm) {
            this.fechaConfirm = fechaConfirm;
        }
    }
}
