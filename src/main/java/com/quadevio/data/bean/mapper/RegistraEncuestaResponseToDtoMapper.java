/*
 * Converts a RegistraEncuestaDto into a RegistraEncuesta by converting its audit response through
 * AuditResponseDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.RegistraEncuestaDto;
import com.quadevio.domain.bean.RegistraEncuesta;

public final class RegistraEncuestaResponseToDtoMapper {

    public static RegistraEncuesta toBusinessObject(RegistraEncuestaDto data) {
        // Created before the null check, so null input returns an empty RegistraEncuesta rather
        // than null.
        RegistraEncuesta registraEncuesta = new RegistraEncuesta();

        if(data != null) {
            registraEncuesta.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(data.getAuditResponse()));
        }

        return registraEncuesta;
    }
}
