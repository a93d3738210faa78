/*
 * Wraps a single AuditResponseDto behind a plain getter and setter; that audit block is the only
 * content and stays null until set.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class RegistraEncuestaDto {

    private AuditResponseDto auditResponse;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }
}
