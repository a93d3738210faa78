/*
 * Maps a ConfirmarUsuarioDto to a domain ConfirmarUsuario, converting the audit response through
 * AuditResponseDtoMapper and copying the resultado value. A null DTO returns an empty
 * ConfirmarUsuario rather than null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ConfirmarUsuarioDto;
import com.quadevio.domain.bean.ConfirmarUsuario;

public class ConfirmarUsuarioDtoMapper {

    public static ConfirmarUsuario toBusinessObject(ConfirmarUsuarioDto notificacionResponseDto){
        ConfirmarUsuario notificacionResponse = new ConfirmarUsuario();
        if(notificacionResponseDto != null){
            notificacionResponse.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(notificacionResponseDto.getAuditResponse()));
            notificacionResponse.setResultado(notificacionResponseDto.getResultado());
        }
        return  notificacionResponse;
    }

}
