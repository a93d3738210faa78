/*
 * Mutable holder for a response body: a transaction id, a response id and a message, plus an audit
 * record, a response code, an error flag and a service-detail block, each with plain get/set
 * access and no validation.
 */
package com.quadevio.domain.bean;

public class Body {

	/**
	 * These fields have no access modifier, so other classes in com.quadevio.domain.bean can read
	 * and write them directly, bypassing the setters.
	 */
	String transactionId;
	String idRespuesta;
	String mensaje;
	
	/**
	 * Unqualified here, so this is the package-level AuditResponse type, not the nested classes of
	 * the same name inside ErrorPago, GeneraOperacion or HistorialConsumo.
	 */
	AuditResponse auditResponse;
	private String codigoRespuesta;
	private boolean isOacError = false;

	DetalleServicios detalleServiciosDto;

	public Body() {
		
	}

	/**
	 * Fills only the first three fields; auditResponse, codigoRespuesta and detalleServiciosDto
	 * stay null and isOacError stays false.
	 */
	public Body(String transactionId, String idRespuesta, String mensaje) {
		super();
		this.transactionId = transactionId;
		this.idRespuesta = idRespuesta;
		this.mensaje = mensaje;
	}

	public AuditResponse getAuditResponse() {
		return auditResponse;
	}

	public String getCodigoRespuesta() {
		return codigoRespuesta;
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

	public boolean isOacError() {
		return isOacError;
	}

	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	public void setCodigoRespuesta(String codigoRespuesta) {
		this.codigoRespuesta = codigoRespuesta;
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

	public void setOacError(boolean isOacError) {
		this.isOacError = isOacError;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

}
