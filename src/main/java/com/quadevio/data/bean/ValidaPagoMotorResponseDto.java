package com.quadevio.data.bean;

import Z4.a_2;
import Z4.c_2;

/**
 * Every field carries a_2 and a c_2 whose value equals the field name. Renaming a field without
 * updating its c_2 literal makes the two differ.
 */
public class ValidaPagoMotorResponseDto {

    @a_2
    @c_2("codigoComercio")
    private String codigoComercio;

    /**
     * The response code is text, so compare it with equals rather than ==.
     */
    @a_2
    @c_2("codigoRespuesta")
    private String codigoRespuesta;

    @a_2
    @c_2("contraDebito")
    private String contraDebito;

    @a_2
    @c_2("idTransaccion")
    private String idTransaccion;

    @a_2
    @c_2("mensajeError")
    private String mensajeError;

    @a_2
    @c_2("mensajeRespuesta")
    private String mensajeRespuesta;

    @a_2
    @c_2("usuarioDebito")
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
