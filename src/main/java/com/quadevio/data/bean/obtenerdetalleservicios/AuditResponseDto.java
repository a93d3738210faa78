/*
 * Bean for an audit block in a JSON response. Each @SerializedName fixes the JSON key that Gson
 * reads and writes, so renaming a Java field keeps the wire name, while editing an annotation
 * string changes it. All fields are strings except error, which is a nested ErrorDto. Keys missing
 * from the JSON leave their fields null. Getters and setters are plain accessors with no
 * validation.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

import com.google.gson.annotations.SerializedName;

import com.quadevio.data.bean.ErrorDto;

public class AuditResponseDto {
    @SerializedName("codigoRespuesta")
    private String codigoRespuesta;
    @SerializedName("descripcionRespuesta")
    private String descripcionRespuesta;
    /**
     * Parsed as a nested JSON object into ErrorDto rather than as text, so a plain string under
     * this key would not fit that type.
     */
    @SerializedName("error")
    private ErrorDto error;
    /**
     * Kept as raw text; no date parsing happens here, so the format is whatever the sender used.
     */
    @SerializedName("fecha")
    private String fecha;
    @SerializedName("idTransaccion")
    private String idTransaccion;
    @SerializedName("mac")
    private String mac;
    @SerializedName("mensajeError")
    private String mensajeError;
    @SerializedName("mensajeRespuesta")
    private String mensajeRespuesta;
    @SerializedName("metodo")
    private String metodo;
    /**
     * Held as a string, so the characters come through exactly as sent with no numeric conversion.
     */
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("servicio")
    private String servicio;

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public String getDescripcionRespuesta() {
        return descripcionRespuesta;
    }

    public ErrorDto getError() {
        return error;
    }

    public String getFecha() {
        return fecha;
    }

    public String getIdTransaccion() {
        return idTransaccion;
    }

    public String getMac() {
        return mac;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public String getMetodo() {
        return metodo;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getServicio() {
        return servicio;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public void setDescripcionRespuesta(String descripcionRespuesta) {
        this.descripcionRespuesta = descripcionRespuesta;
    }

    public void setError(ErrorDto error) {
        this.error = error;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setIdTransaccion(String idTransaccion) {
        this.idTransaccion = idTransaccion;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public void setMetodo(String metodo) {
        this.metodo = metodo;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }
}
