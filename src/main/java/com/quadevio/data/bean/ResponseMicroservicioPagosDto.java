/*
 * Response wrapper whose only field is an audit block, bound by Gson @SerializedName to the key
 * auditResponse. The nested AuditResponse holds six String fields: codigoRespuesta,
 * descripcionRespuesta, fecha, idTransaccion, metodo and msisdn. Each is bound to a JSON key
 * identical to its field name, and every accessor reads or writes its field unchanged.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public class ResponseMicroservicioPagosDto {
    @SerializedName("auditResponse")
    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * ResponseMicroservicioPagosDto and outside code must create it as outer.new AuditResponse().
     * It is a different type from AuditResponseDto and SMSResponseDto.AuditResponse, so values of
     * those types cannot be stored here.
     */
    public class AuditResponse implements Serializable {
        @SerializedName("codigoRespuesta")
        private String codigoRespuesta;

        @SerializedName("descripcionRespuesta")
        private String descripcionRespuesta;

        /**
         * fecha is kept as text; nothing here parses it as a date.
         */
        @SerializedName("fecha")
        private String fecha;

        @SerializedName("idTransaccion")
        private String idTransaccion;

        @SerializedName("metodo")
        private String metodo;

        @SerializedName("msisdn")
        private String msisdn;

        public AuditResponse() {
        }

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getDescripcionRespuesta() {
            return descripcionRespuesta;
        }

        public String getFecha() {
            return fecha;
        }

        public String getIdTransaccion() {
            return idTransaccion;
        }

        public String getMetodo() {
            return metodo;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setDescripcionRespuesta(String descripcionRespuesta) {
            this.descripcionRespuesta = descripcionRespuesta;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setIdTransaccion(String idTransaccion) {
            this.idTransaccion = idTransaccion;
        }

        public void setMetodo(String metodo) {
            this.metodo = metodo;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }
    }
}
