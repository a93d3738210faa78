/*
 * Wraps a single AuditResponseDto, which the constructor sets and the setter can replace.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ResponseAuditDto {

    private AuditResponseDto auditResponse;

    /**
     * There is no no-argument constructor, so code creating this wrapper must pass an audit
     * response, which may be null.
     */
    public ResponseAuditDto(AuditResponseDto auditResponse){
        this.auditResponse = auditResponse;
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }
}
