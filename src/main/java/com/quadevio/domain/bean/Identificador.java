/*
 * Bundles a user's identifier list, e-mail list, a user message and a mobile-user marker with an
 * AuditResponse, all set and read through plain accessors.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class Identificador {



    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<String> listaIdentificadores;

    private List<String> listaCorreos;

    private String mensajeUsuario;

    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean usuarioMovil;

    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public List<String> getListaCorreos() {
        return listaCorreos;
    }

    public List<String> getListaIdentificadores() {
        return listaIdentificadores;
    }

    public String getMensajeUsuario() {
        return mensajeUsuario;
    }

    public Boolean getUsuarioMovil() {
        return usuarioMovil;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setListaCorreos(List<String> listaCorreos) {
        this.listaCorreos = listaCorreos;
    }

    public void setListaIdentificadores(List<String> listaIdentificadores) {
        this.listaIdentificadores = listaIdentificadores;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        this.mensajeUsuario = mensajeUsuario;
    }

    public void setUsuarioMovil(Boolean usuarioMovil) {
        this.usuarioMovil = usuarioMovil;
    }
}
