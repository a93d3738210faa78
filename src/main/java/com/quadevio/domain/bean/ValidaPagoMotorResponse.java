/*
 * Holds the fields of a payment engine response: commerce code, response code, transaction id,
 * messages and debit user data. Any extra named values go into a map of additional properties. The
 * scalar fields follow the getter/setter pattern, while the map is only filled one entry at a
 * time.
 */
package com.quadevio.domain.bean;

import java.util.HashMap;
import java.util.Map;

public class ValidaPagoMotorResponse{

    /**
     * Initialised eagerly, so getAdditionalProperties never returns null on a fresh object.
     * Nothing in the class replaces the map.
     */
    private Map<String,Object> additionalProperties = new HashMap<String,Object>();
    private String codigoComercio;
    private String codigoRespuesta;
    private String contraDebito;
    private String idTransaccion;
    private String mensajeError;
    private String mensajeRespuesta;
    private String usuarioDebito;

    /**
     * Returns the live internal map, so changes made by the caller show up in this object.
     */
    public Map<String,Object> getAdditionalProperties() {
        return additionalProperties;
    }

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

    /**
     * Adds one entry to the map. Calling it twice with the same name keeps only the second value,
     * since HashMap.put replaces it. HashMap also accepts a null name and null values.
     */
    public void setAdditionalProperty(String name,Object value) {
        this.additionalProperties.put(name,value);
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
