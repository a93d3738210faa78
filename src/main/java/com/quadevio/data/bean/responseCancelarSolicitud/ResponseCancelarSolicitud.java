/*
 * Wraps only an audit block: Gson fills auditResponse from the "auditResponse" key and leaves it
 * null when that key is absent.
 */
package com.quadevio.data.bean.responseCancelarSolicitud;

import com.google.gson.annotations.SerializedName;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ResponseCancelarSolicitud {

    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }
}
