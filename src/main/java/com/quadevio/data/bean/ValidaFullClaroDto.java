/*
 * Holds a two-part response: an AuditResponseDto and a FullClaroResponse payload, which in turn
 * nests one Beneficios and one PlanesRequeridos. The three nested types are non-static inner
 * classes, so Java lets code create them only through an existing ValidaFullClaroDto instance, as
 * in outer.new Beneficios(). Every member is a plain field with a getter and a setter. No method
 * validates, copies or derives a value, so a null or empty field reaches callers unchanged.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.ArrayList;
import java.util.List;

public class ValidaFullClaroDto {

    private AuditResponseDto auditResponse;

    private FullClaroResponse fullClaroResponse;


    /**
     * Groups display texts, URLs and a flag with the Beneficios and PlanesRequeridos children.
     * Both child references start as null and stay null until their setters are called.
     */
    public class FullClaroResponse {
        private String descripcionFullClaro;
        private String msjLogin;
        private Beneficios beneficios;
        private String linkWebClaro;
        private PlanesRequeridos planesRequeridos;
        private String btnFullClaro;
        private String urlWebViewFullClaro;
        private String urlLinkWebClaro;
        /**
         * This is a primitive boolean, so it reads false when never set rather than null. It is
         * read through isFlagbtnFullClaro, not through a get-prefixed accessor.
         */
        private boolean flagbtnFullClaro;

        public Beneficios getBeneficios() { return beneficios; }

        public String getBtnFullClaro() { return btnFullClaro; }

        public String getDescripcionFullClaro() { return descripcionFullClaro; }

        public String getLinkWebClaro() { return linkWebClaro; }

        public String getMsjLogin() { return msjLogin; }

        public PlanesRequeridos getPlanesRequeridos() { return planesRequeridos; }

        public String getUrlLinkWebClaro() { return urlLinkWebClaro; }

        public String getUrlWebViewFullClaro() { return urlWebViewFullClaro; }

        public boolean isFlagbtnFullClaro() { return flagbtnFullClaro; }

        public void setBeneficios(Beneficios beneficios) { this.beneficios = beneficios; }

        public void setBtnFullClaro(String btnFullClaro) { this.btnFullClaro = btnFullClaro; }

        public void setDescripcionFullClaro(String descripcionFullClaro) { this.descripcionFullClaro = descripcionFullClaro; }

        public void setFlagbtnFullClaro(boolean flagbtnFullClaro) { this.flagbtnFullClaro = flagbtnFullClaro; }

        public void setLinkWebClaro(String linkWebClaro) { this.linkWebClaro = linkWebClaro; }

        public void setMsjLogin(String msjLogin) { this.msjLogin = msjLogin; }

        public void setPlanesRequeridos(PlanesRequeridos planesRequeridos) { this.planesRequeridos = planesRequeridos; }

        public void setUrlLinkWebClaro(String urlLinkWebClaro) { this.urlLinkWebClaro = urlLinkWebClaro; }

        public void setUrlWebViewFullClaro(String urlWebViewFullClaro) { this.urlWebViewFullClaro = urlWebViewFullClaro; }
    }

    /**
     * All five values, including gigas and velocidad, are held as Strings, so any numeric use
     * needs parsing by the caller.
     */
    public class Beneficios {

        private String urlImgGigas;
        private String gigas;
        private String urlImgVelocidad;
        private String velocidad;
        private String descripcion;

        public String getDescripcion() { return descripcion; }

        public String getGigas() { return gigas; }

        public String getUrlImgGigas() { return urlImgGigas; }

        public String getUrlImgVelocidad() { return urlImgVelocidad; }

        public String getVelocidad() { return velocidad; }

        public void setDescripcion(String descripcion) { this.descripcion = descripcion; }

        public void setGigas(String gigas) { this.gigas = gigas; }

        public void setUrlImgGigas(String urlImgGigas) { this.urlImgGigas = urlImgGigas; }

        public void setUrlImgVelocidad(String urlImgVelocidad) { this.urlImgVelocidad = urlImgVelocidad; }

        public void setVelocidad(String velocidad) { this.velocidad = velocidad; }
    }

    public class PlanesRequeridos {
        private String solicitud;
        private String tipo;
        private String titulo;
        /**
         * Starts as an empty ArrayList, so getDetalle returns a non-null list unless
         * setDetalle(null) has been called.
         */
        private List<String> detalle = new ArrayList<>();

        /**
         * Returns the stored list itself, not a copy, so adding to the result changes this
         * object's contents.
         */
        public List<String> getDetalle() { return detalle; }

        public String getSolicitud() { return solicitud; }

        public String getTipo() { return tipo; }

        public String getTitulo() { return titulo; }

        /**
         * Replaces the list reference without copying it, so later changes the caller makes to the
         * passed list show through here.
         */
        public void setDetalle(List<String> detalle) { this.detalle = detalle; }

        public void setSolicitud(String solicitud) { this.solicitud = solicitud; }

        public void setTipo(String tipo) { this.tipo = tipo; }

        public void setTitulo(String titulo) { this.titulo = titulo; }
    }

    public AuditResponseDto getAuditResponse() { return auditResponse; }

    public FullClaroResponse getFullClaroResponse() { return fullClaroResponse; }

    public void setAuditResponse(AuditResponseDto auditResponse) { this.auditResponse = auditResponse; }

    public void setFullClaroResponse(FullClaroResponse fullClaroResponse) { this.fullClaroResponse = fullClaroResponse; }
}
