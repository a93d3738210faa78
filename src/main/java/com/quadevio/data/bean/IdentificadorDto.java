/*
 * Holds an AuditResponseDto, two string lists, a user message and a Boolean. Each is mapped by
 * Gson to the key in its @SerializedName, which here matches the field name.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.List;

public class IdentificadorDto {

    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;
    /**
     * Both lists are returned as stored, not copied, and stay null when they are absent from the
     * input or never set.
     */
    @SerializedName("listaCorreos")
    private List<String> listaCorreos;
    @SerializedName("listaIdentificadores")
    private List<String> listaIdentificadores;
    @SerializedName("mensajeUsuario")
    private String mensajeUsuario;
    /**
     * Boxed Boolean, so it has three states: true, false and null. if (getUsuarioMovil()) throws
     * NullPointerException when the value is null, while Boolean.TRUE.equals(getUsuarioMovil())
     * treats null as false.
     */
    @SerializedName("usuarioMovil")
    private Boolean usuarioMovil;

    public AuditResponseDto getAuditResponse() {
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

    public void setAuditResponse(AuditResponseDto auditResponse) {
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
