/*
 * Converts the data-layer audit DTO and its error DTO into domain objects; transformAuditResponse
 * calls transformAuditResponseErrorService for the nested error. Other mappers, such as
 * ActualizarConsumoMegasDtoMapper and ChipConsultaDtoMapper, call transformAuditResponse for their
 * audit blocks.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ErrorDto;
import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.ErrorService;

public class AuditResponseDtoMapper {

    public static AuditResponse transformAuditResponse(AuditResponseDto auditResponseDto){
        AuditResponse auditResponse = new AuditResponse();
        // Null input returns an empty AuditResponse rather than null, and in that case the error
        // setter is never called.
        if(auditResponseDto != null){
            auditResponse.setCodigoRespuesta(auditResponseDto.getCodigoRespuesta());
            auditResponse.setDescripcionRespuesta(auditResponseDto.getDescripcionRespuesta());
            auditResponse.setFecha(auditResponseDto.getFecha());
            auditResponse.setIdTransaccion(auditResponseDto.getIdTransaccion());
            auditResponse.setMetodo(auditResponseDto.getMetodo());
            auditResponse.setMsisdn(auditResponseDto.getMsisdn());
            auditResponse.setServicio(auditResponseDto.getServicio());
            auditResponse.setMac(auditResponseDto.getMac());
            auditResponse.setMensajeError(auditResponseDto.getMensajeError());
            auditResponse.setMensajeRespuesta(auditResponseDto.getMensajeRespuesta());
            // Since transformAuditResponseErrorService never returns null, a present audit DTO
            // always gets an ErrorService, which is empty if the DTO had no error.
            auditResponse.setError(transformAuditResponseErrorService(auditResponseDto.getError()));
        }
        return auditResponse;
    }

    public static ErrorService transformAuditResponseErrorService(ErrorDto errorDto){
        ErrorService errorService = new ErrorService();
        // Only icono, mensaje and titulo are carried over; a null error DTO gives an ErrorService
        // with none of them set.
        if(errorDto != null){
            errorService.setIcono(errorDto.getIcono());
            errorService.setMensaje(errorDto.getMensaje());
            errorService.setTitulo(errorDto.getTitulo());
        }
        return errorService;
    }

}
