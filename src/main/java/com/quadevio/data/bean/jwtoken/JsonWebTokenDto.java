/*
 * Gson-bound data holder for a response that carries a token string, a section URL string and a
 * nested audit block. Gson fills the private fields by reflection, matching JSON keys through each
 * @SerializedName tag, and the getters and setters only read or replace those fields with no
 * checks. A key absent from the JSON leaves its field null. The nested AuditResponse is its own
 * type, separate from the domain AuditResponse that the mappers build.
 */
package com.quadevio.data.bean.jwtoken;

import com.google.gson.annotations.SerializedName;


/**
 * Holds a token, a section URL and an audit block. Each field's @SerializedName value repeats the field name,
 * so renaming a field does not change the key in its @SerializedName tag.
 */
public class JsonWebTokenDto {

    @SerializedName("jwtToken")
    private String jwtToken;

    @SerializedName("urlSeccion")
    private String urlSeccion;

    /**
     * Stays null when the JSON has no auditResponse object, so callers must check it before
     * reading any audit field.
     */
    @SerializedName("auditResponse")
    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getUrlSeccion() {
        return urlSeccion;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setUrlSeccion(String urlSeccion) {
        this.urlSeccion = urlSeccion;
    }

    /**
     * Being static, it can be created without an enclosing JsonWebTokenDto; all five fields, fecha
     * included, are kept as raw strings with no date parsing.
     */
    public static class AuditResponse {

        @SerializedName("idTransaccion")
        private String idTransaccion;
        @SerializedName("fecha")
        private String fecha;
        @SerializedName("codigoRespuesta")
        private String codigoRespuesta;
        @SerializedName("descripcionRespuesta")
        private String descripcionRespuesta;
        @SerializedName("metodo")
        private String metodo;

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
    }

}
