/*
 * Adds an optional AuditResponseDto, with one getter and one setter, to BaseResponseDto, and
 * passes its own type as the base class's type argument.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class DataUsuarioDto extends BaseResponseDto<DataUsuarioDto>{

    private @Nullable
    AuditResponseDto auditResponse;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(@Nullable AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }
}
