/*
 * Converts a plan-change query DTO into a ConsultaCambioPlan with one static method. It rebuilds
 * the audit response field by field, copies the plain fields directly and turns each PlanDto into
 * a new Plan. A null DTO gives an empty ConsultaCambioPlan rather than null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.cambioplan.ConsultaCambioPlanDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.cambioplan.ConsultaCambioPlan;

import java.util.ArrayList;

/**
 * 
 * Clase ConsultaCambioPlanResponseDtoMapper
 * 
 *
 */
public class ConsultaCambioPlanResponseDtoMapper {

	/**
	 * 
	 * Constructor de ConsultaCambioPlanResponseDtoMapper
	 * 
	 */
	public ConsultaCambioPlanResponseDtoMapper() {

	}

	/**
	 * Static, so callers need neither the no-argument constructor nor an instance made by the
	 * factory.
	 */
	public static ConsultaCambioPlan toBusinessObject(ConsultaCambioPlanDto consultaCambioPlanDto) {
		ConsultaCambioPlan consultaCambioPlan = new ConsultaCambioPlan();

		if (consultaCambioPlanDto != null) {

			// Builds a fresh domain AuditResponse from the DTO's eight audit fields instead of
			// sharing the DTO's object. If the DTO has no audit response, the result's audit
			// response stays unset.
			if (consultaCambioPlanDto.getAuditResponse() != null) {
				AuditResponse auditResponse = new AuditResponse();
				auditResponse.setCodigoRespuesta(consultaCambioPlanDto.getAuditResponse().getCodigoRespuesta());
				auditResponse.setDescripcionRespuesta(consultaCambioPlanDto.getAuditResponse().getDescripcionRespuesta());
				auditResponse.setFecha(consultaCambioPlanDto.getAuditResponse().getFecha());
				auditResponse.setIdTransaccion(consultaCambioPlanDto.getAuditResponse().getIdTransaccion());
				auditResponse.setMensajeError(consultaCambioPlanDto.getAuditResponse().getMensajeError());
				auditResponse.setMensajeRespuesta(consultaCambioPlanDto.getAuditResponse().getMensajeRespuesta());
				auditResponse.setMsisdn(consultaCambioPlanDto.getAuditResponse().getMsisdn());
				auditResponse.setServicio(consultaCambioPlanDto.getAuditResponse().getServicio());
				consultaCambioPlan.setAuditResponse(auditResponse);
			}

			consultaCambioPlan.setCodError(consultaCambioPlanDto.getCodError());
			consultaCambioPlan.setMensajeUsuario(consultaCambioPlanDto.getMensajeUsuario());
			consultaCambioPlan.setMensaje(consultaCambioPlanDto.getMensaje());
			consultaCambioPlan.setMensajeContratacionPlan(consultaCambioPlanDto.getMensajeContratacionPlan());
			consultaCambioPlan.setUrlDetallePlanes(consultaCambioPlanDto.getUrlDetallePlanes());
			consultaCambioPlan.setFlagBotonEnvioSolicitud(consultaCambioPlanDto.isFlagBotonEnvioSolicitud());
			consultaCambioPlan.setDescripcionBoton(consultaCambioPlanDto.getDescripcionBoton());

			// Once the DTO is non-null the plan list is always created, so callers get an empty
			// list, not null, when the DTO has no plans. For example, a DTO holding two PlanDto
			// entries yields two Plans in the same order.
			consultaCambioPlan.setListaPlanes(new ArrayList<>());

			if (consultaCambioPlanDto.getListaPlanes() != null) {
				for (ConsultaCambioPlanDto.PlanDto planDto : consultaCambioPlanDto.getListaPlanes()) {
					ConsultaCambioPlan.Plan plan = new ConsultaCambioPlan.Plan();
					plan.setCodigoCombinacion(planDto.getCodigoCombinacion());
					plan.setServicio(planDto.getServicio());
					plan.setPlanContratar(planDto.getPlanContratar());
					consultaCambioPlan.getListaPlanes().add(plan);
				}
			}

		}
		return consultaCambioPlan;
	}
}
