/*
 * Carries only an audit response, typed from the obtenerdetalleservicios package.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class FirebaseTokenDto {

    private AuditResponseDto auditResponse;

    public FirebaseTokenDto() {
    }

    /**
     * The accessor pair is named auditResponseDto, while the field is auditResponse.
     */
    public AuditResponseDto getAuditResponseDto() {
        return auditResponse;
    }

    public void setAuditResponseDto(AuditResponseDto auditResponseDto) {
        this.auditResponse = auditResponseDto;
    }
}
