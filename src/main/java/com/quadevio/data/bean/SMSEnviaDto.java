/*
 * Response holding an audit block and a nullable Boolean resultado, each marked @Expose and bound
 * by Gson @SerializedName.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class SMSEnviaDto {
    /**
     * The field is named auditResponseDto, but it maps to the JSON key auditResponse and is
     * reached through getAuditResponse and setAuditResponse.
     */
    @Expose
    @SerializedName("auditResponse")
    private AuditResponseDto auditResponseDto;
    /**
     * A Boolean wrapper, so it stays null when the JSON carries no resultado key.
     */
    @Expose
    @SerializedName("resultado")
    private Boolean resultado;

    public AuditResponseDto getAuditResponse() {
        return auditResponseDto;
    }

    public Boolean getResultado() {
        return resultado;
    }

    public void setAuditResponse(AuditResponseDto auditResponseDto) {
        this.auditResponseDto = auditResponseDto;
    }

    public void setResultado(Boolean resultado) {
        this.resultado = resultado;
    }
}
