/*
 * Holds a transaction id, a response id and a message, which the constructor sets, plus an audit
 * response and a service detail that only their setters fill. Getters return the stored references
 * as they are, and no field is checked or given a default.
 */
package com.quadevio.data.bean.audit;

import com.quadevio.data.bean.DetalleServiciosDto;
import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

/**
 * 
 * Clase BodyDto
 * 
 *
 */
public class BodyDto {
	/**
	 * Fields have package access, so classes in this package can read and write them without going
	 * through the accessors.
	 */
	String transactionId;
	String idRespuesta;
	String mensaje;
	AuditResponseDto auditResponse;
	DetalleServiciosDto detalleServiciosDto;

	/**
	 * This is the only constructor, so every instance starts from these three strings;
	 * auditResponse and detalleServiciosDto stay null until their setters run.
	 */
	public BodyDto(String transactionId, String idRespuesta, String mensaje) {
		this.transactionId = transactionId;
		this.idRespuesta = idRespuesta;
		this.mensaje = mensaje;
	}

	/**
	 * @return auditResponse
	 */
	public AuditResponseDto getAuditResponse() {
		return auditResponse;
	}

	/**
	 * @return detalleServiciosDto
	 */
	public DetalleServiciosDto getDetalleServiciosDto() {
		return detalleServiciosDto;
	}

	/**
	 * @return idRespuesta
	 */
	public String getIdRespuesta() {
		return idRespuesta;
	}
	
	/**
	 * @return mensaje
	 */
	public String getMensaje() {
		return mensaje;
	}

	/**
	 * @return transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param auditResponse
	 */
	public void setAuditResponse(AuditResponseDto auditResponse) {
		this.auditResponse = auditResponse;
	}

	/**
	 * @param detalleServiciosDto
	 */
	public void setDetalleServiciosDto(DetalleServiciosDto detalleServiciosDto) {
		this.detalleServiciosDto = detalleServiciosDto;
	}

	/**
	 * @param idRespuesta
	 */
	public void setIdRespuesta(String idRespuesta) {
		this.idRespuesta = idRespuesta;
	}

	/**
	 * @param mensaje
	 */
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	/**
	 * @param transactionId
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
