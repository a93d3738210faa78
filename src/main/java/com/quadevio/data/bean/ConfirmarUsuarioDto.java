/*
 * Bean carrying an audit response and a nullable Boolean resultado, both marked for Gson.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ConfirmarUsuarioDto {

    /**
     * The field is auditResponseDto, but its JSON key and accessors use auditResponse, so renaming
     * the field leaves both the mapping and the getter names intact.
     */
    @SerializedName("auditResponse")
    @Expose
    private AuditResponseDto auditResponseDto;

    @SerializedName("resultado")
    @Expose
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
