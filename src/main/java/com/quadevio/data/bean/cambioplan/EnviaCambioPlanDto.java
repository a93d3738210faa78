/*
 * Holds the reply to a plan-change submission: an audit response plus an advisor message and a
 * credit evaluation message. EnviaCambioPlanResponseDtoMapper reads all three getters to build an
 * EnviaCambioPlan.
 */
package com.quadevio.data.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

/**
 * 
 * Clase EnviaCambioPlanDto
 * 
 *
 */
public class EnviaCambioPlanDto {

	/**
	 * When this is null, the mapper leaves the result's audit response unset.
	 */
	private AuditResponse auditResponse;
	private String mensajeAsesor;
	private String mensajeEvaluacionCrediticia;

	/**
	 * @return auditResponse
	 */
	public AuditResponse getAuditResponse() {
		return auditResponse;
	}

	/**
	 * @return mensajeAsesor
	 */
	public String getMensajeAsesor() {
		return mensajeAsesor;
	}

	/**
	 * @return mensajeEvaluacionCrediticia
	 */
	public String getMensajeEvaluacionCrediticia() {
		return mensajeEvaluacionCrediticia;
	}

	/**
	 * @param auditResponse
	 */
	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	/**
	 * @param mensajeAsesor
	 */
	public void setMensajeAsesor(String mensajeAsesor) {
		this.mensajeAsesor = mensajeAsesor;
	}

	/**
	 * @param mensajeEvaluacionCrediticia
	 */
	public void setMensajeEvaluacionCrediticia(String mensajeEvaluacionCrediticia) {
		this.mensajeEvaluacionCrediticia = mensajeEvaluacionCrediticia;
	}

}
