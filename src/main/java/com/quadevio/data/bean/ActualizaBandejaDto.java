/*
 * Carries a single AuditResponseDto through a plain getter and setter and holds nothing else.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ActualizaBandejaDto {

    private AuditResponseDto auditResponse;

    public AuditResponseDto getAuditResponse() {
        return this.auditResponse;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

}
