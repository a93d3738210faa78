/*
 * Maps an identifier-lookup DTO onto an Identificador domain object, passing audit data through
 * AuditResponseDtoMapper and copying the remaining fields directly.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.IdentificadorDto;
import com.quadevio.domain.bean.Identificador;

public class IdentificadorDtoMapper {


    public static Identificador toBusinessObject(IdentificadorDto identificadorDto) {
        // Created first so a null DTO still returns a non-null object with no fields set.
        Identificador identificador = new Identificador();

        if(identificadorDto != null){
            identificador.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(identificadorDto.getAuditResponse()));
            // Both lists go straight to the setters; their elements are not mapped.
            identificador.setListaIdentificadores(identificadorDto.getListaIdentificadores());
            identificador.setListaCorreos(identificadorDto.getListaCorreos());
            identificador.setMensajeUsuario(identificadorDto.getMensajeUsuario());
            identificador.setUsuarioMovil(identificadorDto.getUsuarioMovil());
        }

        return identificador;
    }
}
