/*
 * Records one activity name with an error message and an error description, all plain Strings.
 * Nothing requires the error fields to be set, so an activity without an error simply leaves them
 * null.
 */
package com.quadevio.data.bean;

public class TrazabilidadActividad {
	private String actividad;
	private String descripcionError;
	private String mensajeError;

	public String getActividad() {
		return actividad;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public String getMensajeError() {
		return mensajeError;
	}

	public void setActividad(String actividad) {
		this.actividad = actividad;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}

	public void setMensajeError(String mensajeError) {
		this.mensajeError = mensajeError;
	}

}
