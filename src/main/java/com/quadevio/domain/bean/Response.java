/*
 * Maps a JSON response through Gson: each top-level field pairs SerializedName with Expose, and a
 * nested AuditResponse holds five string fields. Inside this class the simple name AuditResponse
 * refers to the nested class, which shadows any same-named type in the package. Fields are
 * independent and only stored or returned, so no call order applies.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    /**
     * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation; with a
     * default Gson these annotations change nothing.
     */
    @Expose
    @SerializedName("auditResponse")
    private AuditResponse auditResponse;
    @Expose
    @SerializedName("codigoComercio")
    private String codigoComercio;
    @Expose
    @SerializedName("numeroOrdenMotor")
    private Integer numeroOrdenMotor;
    @Expose
    @SerializedName("tokenNiubiz")
    private String tokenNiubiz;
    @Expose
    @SerializedName("vaultBlock")
    private String vaultBlock;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public String getCodigoComercio() {
        return codigoComercio;
    }

    public Integer getNumeroOrdenMotor() {
        return numeroOrdenMotor;
    }

    public String getTokenNiubiz() {
        return tokenNiubiz;
    }

    public String getVaultBlock() {
        return vaultBlock;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }

    public void setNumeroOrdenMotor(Integer numeroOrdenMotor) {
        this.numeroOrdenMotor = numeroOrdenMotor;
    }

    public void setTokenNiubiz(String tokenNiubiz) {
        this.tokenNiubiz = tokenNiubiz;
    }

    public void setVaultBlock(String vaultBlock) {
        this.vaultBlock = vaultBlock;
    }

    /**
     * Its fields carry SerializedName but no Expose, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation would skip all of them, while a default Gson maps them
     * normally.
     */
    public static class AuditResponse {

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
