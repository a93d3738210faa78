/*
 * Maps CambiarClaveDto to the domain CambiarClave, copying resultado and converting the audit
 * block through its own overload of toBusinessObject rather than through AuditResponseDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CambiarClaveDto;
import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.CambiarClave;

public final class CambiarClaveToDtoMapper {
    public static CambiarClave toBusinessObject(CambiarClaveDto cambiarClaveDto) {
        CambiarClave cambiarClave = new CambiarClave();
        if (cambiarClaveDto != null) {
            cambiarClave.setResultado(cambiarClaveDto.getResultado());
            // Java picks the AuditResponseDto overload from the argument's static type; a literal
            // null argument would be ambiguous between the two overloads and would not compile.
            cambiarClave.setAuditResponse(toBusinessObject(cambiarClaveDto.getAuditResponse()));
        }
        return cambiarClave;
    }

    public static AuditResponse toBusinessObject(AuditResponseDto auditResponseDto) {
        AuditResponse auditResponse = new AuditResponse();
        if (auditResponseDto != null) {
            auditResponse.setCodigoRespuesta(auditResponseDto.getCodigoRespuesta());
            auditResponse.setDescripcionRespuesta(auditResponseDto.getDescripcionRespuesta());
            auditResponse.setFecha(auditResponseDto.getFecha());
            auditResponse.setIdTransaccion(auditResponseDto.getIdTransaccion());
            auditResponse.setMac(auditResponseDto.getMac());
            auditResponse.setMensajeError(auditResponseDto.getMensajeError());
            auditResponse.setMensajeRespuesta(auditResponseDto.getMensajeRespuesta());
            // Copies eight audit fields; msisdn, servicio and error are not set here, unlike in
            // AuditResponseDtoMapper.
            auditResponse.setMetodo(auditResponseDto.getMetodo());
        }
        return auditResponse;
    }
}
