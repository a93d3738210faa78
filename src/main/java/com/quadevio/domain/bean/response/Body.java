/*
 * Body part of a response message. It carries audit data, a DetalleServicios payload, and a
 * transaction id, response id and message. Its fields are package-private, so classes in this
 * package can read and write them directly as well as through the accessors.
 */
package com.quadevio.domain.bean.response;

import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.DetalleServicios;

public class Body {
	AuditResponse auditResponse;
	DetalleServicios detalleServiciosDto;
	public AuditResponse getAuditResponse() {
		return auditResponse;
	}
	public DetalleServicios getDetalleServiciosDto() {
		return detalleServiciosDto;
	}
	public String getIdRespuesta() {
		return idRespuesta;
	}
	public String getMensaje() {
		return mensaje;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}
	public void setDetalleServiciosDto(DetalleServicios detalleServiciosDto) {
		this.detalleServiciosDto = detalleServiciosDto;
	}
	public void setIdRespuesta(String idRespuesta) {
		this.idRespuesta = idRespuesta;
	}
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	/**
	 * Declared after the accessors. Java allows this because field order within a class does not
	 * affect access from methods.
	 */
	String transactionId;
	String idRespuesta;
	String mensaje;

	/**
	 * Leaves every field null.
	 */
	public Body(){

	}

	/**
	 * Sets only the three identifier and message fields. auditResponse and detalleServiciosDto
	 * stay null until set separately.
	 */
	public Body( String transactionId, String idRespuesta, String mensaje) {
		super();
		this.transactionId = transactionId;
		this.idRespuesta = idRespuesta;
		this.mensaje = mensaje;
	}
}
