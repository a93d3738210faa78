/*
 * Serializable bean of eleven fields that describe the outcome of a call: ten Strings plus an
 * ErrorService. Every field starts null and changes only through its setter, which stores the
 * given value as is, with no validation or defaults. No equals, hashCode or toString is overridden
 * here, so two instances with the same values are not equal and print as object identities.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class AuditResponse implements Serializable {

	/**
	 * fecha is a String, so no date format is parsed or enforced here; callers must agree on the
	 * format themselves.
	 */
	private String fecha;
	private String codigoRespuesta;
	private String descripcionRespuesta;
	private String mensajeError;
	private String msisdn;
	private String idTransaccion;
	private String mac;
	private String mensajeRespuesta;
	/**
	 * The only field that is not a String; it is set separately from mensajeError, so either may
	 * be present without the other.
	 */
	private ErrorService error;
	private String metodo;
	private String servicio;

	public String getCodigoRespuesta() {
		return codigoRespuesta;
	}

	public String getDescripcionRespuesta() {
		return descripcionRespuesta;
	}

	public ErrorService getError() {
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

	public void setError(ErrorService error) {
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
