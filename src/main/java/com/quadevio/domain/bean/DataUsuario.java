/*
 * Holds seven String values, a response code and description among them, as a plain mutable bean
 * with one getter and one setter per field. Nothing here parses, validates or relates the fields.
 * The date in fecha stays as raw text, and every field is null until its setter runs.
 */
package com.quadevio.domain.bean;

public class DataUsuario {
    private String codigoRespuesta;
    private String descripcionRespuesta;
    private String fecha;
    private String idTransaccion;
    private String metodo;
    private String msisdn;
    private String servicio;

    public String getCodigoRespuesta() {
        return this.codigoRespuesta;
    }

    public String getDescripcionRespuesta() {
        return this.descripcionRespuesta;
    }

    public String getFecha() {
        return this.fecha;
    }

    public String getIdTransaccion() {
        return this.idTransaccion;
    }

    public String getMetodo() {
        return this.metodo;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public String getServicio() {
        return this.servicio;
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

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }
}
