/*
 * Plain bean pairing an audit response with a Boolean resultado, with no mapping annotations.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class CambiarClaveDto {
    private AuditResponseDto auditResponse;
    /**
     * Boxed Boolean may be null, so unboxing it into a boolean throws NullPointerException.
     */
    private Boolean resultado;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public Boolean getResultado() {
        return resultado;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setResultado(Boolean resultado) {
        this.resultado = resultado;
    }
}
