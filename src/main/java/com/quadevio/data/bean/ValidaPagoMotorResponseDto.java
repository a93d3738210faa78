/*
 * Holds seven String fields, each mapped by Gson annotations to the same-named JSON key, with
 * getters and setters that only return or assign the field.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * Every field carries @Expose and a @SerializedName whose value equals the field name. Renaming a field without
 * updating its @SerializedName literal makes the two differ.
 */
public class ValidaPagoMotorResponseDto {

    @Expose
    @SerializedName("codigoComercio")
    private String codigoComercio;

    @Expose
    @SerializedName("codigoRespuesta")
    private String codigoRespuesta;

    @Expose
    @SerializedName("contraDebito")
    private String contraDebito;

    @Expose
    @SerializedName("idTransaccion")
    private String idTransaccion;

    @Expose
    @SerializedName("mensajeError")
    private String mensajeError;

    @Expose
    @SerializedName("mensajeRespuesta")
    private String mensajeRespuesta;

    /**
     * Like every field here, it is null after deserialization when the JSON lacks the key; no
     * defaults are filled in.
     */
    @Expose
    @SerializedName("usuarioDebito")
    private String usuarioDebito;

    public String getCodigoComercio() {
        return codigoComercio;
    }

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public String getContraDebito() {
        return contraDebito;
    }

    public String getIdTransaccion() {
        return idTransaccion;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public String getUsuarioDebito() {
        return usuarioDebito;
    }

    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public void setContraDebito(String contraDebito) {
        this.contraDebito = contraDebito;
    }

    public void setIdTransaccion(String idTransaccion) {
        this.idTransaccion = idTransaccion;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public void setUsuarioDebito(String usuarioDebito) {
        this.usuarioDebito = usuarioDebito;
    }
}
