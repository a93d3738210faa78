/*
 * Holds a service reply that Gson fills from the JSON keys auditResponse and flagRegistrado, read
 * and replaced through plain getters and setters.
 */
package com.quadevio.data.bean.userdata;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class UserdataDto {
    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;

    @SerializedName("flagRegistrado")
    private boolean flagRegistrado;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public boolean isFlagRegistrado() {
        return flagRegistrado;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setFlagRegistrado(boolean flagRegistrado) {
        this.flagRegistrado = flagRegistrado;
    }
}
