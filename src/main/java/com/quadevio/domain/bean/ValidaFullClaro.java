/*
 * Models a nested service response: an AuditResponse alongside a response body whose fields
 * include a benefits block and a block of required plans. The nested types are static, so each can
 * be created and filled on its own without an enclosing instance, and every reference starts null
 * except the plans' detail list. All accessors store and return values as given, without copies or
 * checks.
 */
package com.quadevio.domain.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A fresh instance has both references null; nothing here creates the nested objects, so they must
 * be set before their getters' results are dereferenced.
 */
public class ValidaFullClaro {
    private AuditResponse auditResponse;
    private FullClaroResponse fullClaroResponse;

    public ValidaFullClaro() {

    }

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public FullClaroResponse getFullClaroResponse() {
        return fullClaroResponse;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setFullClaroResponse(FullClaroResponse fullClaroResponse) {
        this.fullClaroResponse = fullClaroResponse;
    }

    /**
     * Mixes plain text fields, a boolean flag defaulting to false, and two object references that
     * stay null until their setters run, so callers reading getBeneficios or getPlanesRequeridos
     * must handle null.
     */
    public static class FullClaroResponse {

        private Beneficios beneficios;
        private String btnFullClaro;
        private String descripcionFullClaro;
        private boolean flagbtnFullClaro;
        private String linkWebClaro;
        private String msjLogin;
        private PlanesRequeridos planesRequeridos;
        private String urlLinkWebClaro;
        private String urlWebViewFullClaro;

        public FullClaroResponse() {

        }

        public Beneficios getBeneficios() {
            return beneficios;
        }

        public String getBtnFullClaro() {
            return btnFullClaro;
        }

        public String getDescripcionFullClaro() {
            return descripcionFullClaro;
        }

        public String getLinkWebClaro() {
            return linkWebClaro;
        }

        public String getMsjLogin() {
            return msjLogin;
        }

        public PlanesRequeridos getPlanesRequeridos() {
            return planesRequeridos;
        }

        public String getUrlLinkWebClaro() {
            return urlLinkWebClaro;
        }

        public String getUrlWebViewFullClaro() {
            return urlWebViewFullClaro;
        }

        /**
         * The is prefix makes the bean property flagbtnFullClaro, keeping the lower-case b of the
         * field.
         */
        public boolean isFlagbtnFullClaro() {
            return flagbtnFullClaro;
        }

        public void setBeneficios(Beneficios beneficios) {
            this.beneficios = beneficios;
        }

        public void setBtnFullClaro(String btnFullClaro) {
            this.btnFullClaro = btnFullClaro;
        }

        public void setDescripcionFullClaro(String descripcionFullClaro) {
            this.descripcionFullClaro = descripcionFullClaro;
        }

        public void setFlagbtnFullClaro(boolean flagbtnFullClaro) {
            this.flagbtnFullClaro = flagbtnFullClaro;
        }

        public void setLinkWebClaro(String linkWebClaro) {
            this.linkWebClaro = linkWebClaro;
        }

        public void setMsjLogin(String msjLogin) {
            this.msjLogin = msjLogin;
        }

        public void setPlanesRequeridos(PlanesRequeridos planesRequeridos) {
            this.planesRequeridos = planesRequeridos;
        }

        public void setUrlLinkWebClaro(String urlLinkWebClaro) {
            this.urlLinkWebClaro = urlLinkWebClaro;
        }

        public void setUrlWebViewFullClaro(String urlWebViewFullClaro) {
            this.urlWebViewFullClaro = urlWebViewFullClaro;
        }
    }

    /**
     * Holds display values for one benefits entry; each field is independent text and none is
     * validated.
     */
    public static class Beneficios {

        private String descripcion;
        /**
         * Quantities such as gigas and velocidad are kept as strings, so any numeric use needs
         * parsing by the caller; this class does none.
         */
        private String gigas;
        private String urlImgGigas;
        private String urlImgVelocidad;
        private String velocidad;

        public Beneficios() {

        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getGigas() {
            return gigas;
        }

        public String getUrlImgGigas() {
            return urlImgGigas;
        }

        public String getUrlImgVelocidad() {
            return urlImgVelocidad;
        }

        public String getVelocidad() {
            return velocidad;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setGigas(String gigas) {
            this.gigas = gigas;
        }

        public void setUrlImgGigas(String urlImgGigas) {
            this.urlImgGigas = urlImgGigas;
        }

        public void setUrlImgVelocidad(String urlImgVelocidad) {
            this.urlImgVelocidad = urlImgVelocidad;
        }

        public void setVelocidad(String velocidad) {
            this.velocidad = velocidad;
        }
    }

    public static class PlanesRequeridos {

        /**
         * Starts as an empty ArrayList, so getDetalle returns a usable list on a fresh instance;
         * it becomes null only if setDetalle(null) is called.
         */
        private List<String> detalle = new ArrayList<>();
        private String solicitud;
        private String tipo;
        private String titulo;

        public PlanesRequeridos() {

        }

        /**
         * Returns the stored list itself, so adding to or clearing the result changes this bean.
         */
        public List<String> getDetalle() {
            return detalle;
        }

        public String getSolicitud() {
            return solicitud;
        }

        public String getTipo() {
            return tipo;
        }

        public String getTitulo() {
            return titulo;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show up here, and the initial empty list is discarded.
         */
        public void setDetalle(List<String> detalle) {
            this.detalle = detalle;
        }

        public void setSolicitud(String solicitud) {
            this.solicitud = solicitud;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }
}
