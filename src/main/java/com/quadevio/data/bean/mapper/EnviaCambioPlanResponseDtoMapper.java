/*
 * Converts an EnviaCambioPlanDto into an EnviaCambioPlan with one static method that copies the
 * two messages and rebuilds the audit response field by field.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.cambioplan.EnviaCambioPlanDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.cambioplan.EnviaCambioPlan;

/**
 * 
 * Clase EnviaCambioPlanResponseDtoMapper
 * 
 *
 */
public class EnviaCambioPlanResponseDtoMapper {

	/**
	 * 
	 * Constructor de EnviaCambioPlanResponseDtoMapper
	 * 
	 */
	public EnviaCambioPlanResponseDtoMapper() {

	}

	public static EnviaCambioPlan toBusinessObject(EnviaCambioPlanDto enviaCambioPlanDto) {
		EnviaCambioPlan enviaCambioPlan = new EnviaCambioPlan();

		// A null DTO gives an empty EnviaCambioPlan, never null.
		if (enviaCambioPlanDto != null) {
			// A new domain AuditResponse receives the eight audit fields, so the result does not
			// share the DTO's audit object. When the DTO has no audit response, the result's audit
			// response stays unset.
			if (enviaCambioPlanDto.getAuditResponse() != null) {
				AuditResponse auditResponse = new AuditResponse();
				auditResponse.setCodigoRespuesta(enviaCambioPlanDto.getAuditResponse().getCodigoRespuesta());
				auditResponse.setDescripcionRespuesta(enviaCambioPlanDto.getAuditResponse().getDescripcionRespuesta());
				auditResponse.setFecha(enviaCambioPlanDto.getAuditResponse().getFecha());
				auditResponse.setIdTransaccion(enviaCambioPlanDto.getAuditResponse().getIdTransaccion());
				auditResponse.setMensajeError(enviaCambioPlanDto.getAuditResponse().getMensajeError());
				auditResponse.setMensajeRespuesta(enviaCambioPlanDto.getAuditResponse().getMensajeRespuesta());
				auditResponse.setMsisdn(enviaCambioPlanDto.getAuditResponse().getMsisdn());
				auditResponse.setServicio(enviaCambioPlanDto.getAuditResponse().getServicio());
				enviaCambioPlan.setAuditResponse(auditResponse);
			}
			// Both messages are copied as they are, null included.
			enviaCambioPlan.setMensajeAsesor(enviaCambioPlanDto.getMensajeAsesor());
			enviaCambioPlan.setMensajeEvaluacionCrediticia(enviaCambioPlanDto.getMensajeEvaluacionCrediticia());
		}
		return enviaCambioPlan;
	}
}
