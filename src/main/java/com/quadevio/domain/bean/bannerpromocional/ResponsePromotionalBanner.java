/*
 * Models a promotional-banner reply that Gson builds from JSON. The outer object holds one audit
 * block and one promotion. Each @SerializedName binds a JSON key to the field under it, so if a
 * key is renamed on the wire, the annotation must change, not the field. The promotion reuses
 * BannerMiClaro.Action for its action, so both banner replies share one action shape.
 */
package com.quadevio.domain.bean.bannerpromocional;

import com.google.gson.annotations.SerializedName;


import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;

public class ResponsePromotionalBanner {

    /**
     * Bound to the JSON key auditResponse; stays null when the reply omits it.
     */
    @SerializedName("auditResponse")
    private AuditResponse auditResponse;

    /**
     * Bound to the key promocion; it is null when absent, so check it before reading any promotion
     * field.
     */
    @SerializedName("promocion")
    private Promocion promocion;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public Promocion getPromocion() {
        return promocion;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setPromocion(Promocion promocion) {
        this.promocion = promocion;
    }

    /**
     * This nested type is separate from com.quadevio.domain.bean.AuditResponse used by the other
     * beans, and the two are not interchangeable.
     */
    public static class AuditResponse {

        /**
         * The outcome code of the call, kept as text; nothing in this bean interprets it.
         */
        @SerializedName("codigoRespuesta")
        private String codigoRespuesta;

        @SerializedName("descripcionRespuesta")
        private String descripcionRespuesta;

        /**
         * Kept as the raw string sent, with no date parsing or format check.
         */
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

    public static class Promocion {

        /**
         * The JSON key accion fills a field named action, so the wire name and the accessor name
         * differ.
         */
        @SerializedName("accion")
        private Action action;

        /**
         * The key textoBoton is stored as boton.
         */
        @SerializedName("textoBoton")
        private String boton;

        @SerializedName("mensaje")
        private String mensaje;

        /**
         * A primitive int, so a reply without template leaves it at 0, which cannot be told apart
         * from an explicit 0.
         */
        @SerializedName("template")
        private int template;

        @SerializedName("urlImagen")
        private String urlImagen;

        public Action getAction() {
            return action;
        }

        public String getBoton() {
            return boton;
        }

        public String getMensaje() {
            return mensaje;
        }

        public int getTemplate() {
            return template;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setAction(Action action) {
            this.action = action;
        }

        public void setBoton(String boton) {
            this.boton = boton;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setTemplate(int template) {
            this.template = template;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }
}
