/*
 * Converts a body DTO into a domain Body. The audit response and the service details go to their
 * own mappers, and the activity trace is scanned for a failed payment entry.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.BodyDto;
import com.quadevio.data.bean.TrazabilidadActividad;
import com.quadevio.domain.bean.Body;

/**
 * 
 * Clase BodyToDtoMapper
 * 
 *
 */
public final class BodyToDtoMapper {

	/**
	 * Compared, ignoring case, with the activity name of each trace entry.
	 */
	private static final String ACTIVIDAD = "Registrar pago OAC";

	/**
	 * 
	 * Método que transforma un {@code BodyDto} a un {@code Body}
	 * 
	 * @param bodyDto
	 * @return
	 */
	public static Body toBusinessObject(BodyDto bodyDto) {
		Body body = new Body();
		// A null DTO yields an empty Body, not null.
		if (bodyDto != null) {
			body.setCodigoRespuesta(bodyDto.getCodigoRespuesta());
			body.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(bodyDto.getAuditResponse()));
			body.setDetalleServiciosDto(
					DetalleServicioToDtoMapper.toBusinessObject(bodyDto.getDetalleServiciosDto()));
			// The loop stops at the first entry whose activity equals ACTIVIDAD and whose error
			// description is "Error", both ignoring case, and sets oacError. If no entry matches,
			// oacError is not set here.
			if (bodyDto.getTrazabilidadActividads() != null) {
				for (TrazabilidadActividad trazabilidadActividad : bodyDto.getTrazabilidadActividads()) {
					if (ACTIVIDAD.equalsIgnoreCase(trazabilidadActividad.getActividad()) && "Error".equalsIgnoreCase(trazabilidadActividad.getDescripcionError())) {
						body.setOacError(true);
						break;
					}
				}
			}
			body.setIdRespuesta(bodyDto.getIdRespuesta());
			body.setMensaje(bodyDto.getMensaje());
			body.setTransactionId(bodyDto.getTransactionId());
		}
		return body;
	}

}
