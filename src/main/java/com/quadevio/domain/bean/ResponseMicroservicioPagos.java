/*
 * Maps a JSON response that holds only an audit block, through Gson SerializedName. Its nested
 * AuditResponse has the same five fields as Response.AuditResponse plus msisdn, and inside this
 * class the simple name AuditResponse refers to that nested class. Code outside must qualify it as
 * ResponseMicroservicioPagos.AuditResponse to avoid picking up a same-named type.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseMicroservicioPagos {

    @SerializedName("auditResponse")
    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    /**
     * Implements Serializable while the outer class does not, so the audit block can be serialized
     * on its own, but writing the whole response with Java serialization throws
     * NotSerializableException.
     */
    public static class AuditResponse implements Serializable {

        @SerializedName("codigoRespuesta")
        private String codigoRespuesta;
        @SerializedName("descripcionRespuesta")
        private String descripcionRespuesta;
        @SerializedName("fecha")
        private String fecha;
        @SerializedName("idTransaccion")
        private String idTransaccion;
        @SerializedName("metodo")
        private String metodo;
        @SerializedName("msisdn")
        private String msisdn;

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
