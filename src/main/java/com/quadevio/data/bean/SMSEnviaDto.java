package com.quadevio.data.bean;

import annotations.AuditDataSource;
import annotations.FieldName;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class SMSEnviaDto {
    @AuditDataSource
    @FieldName("auditResponse")
    private AuditResponseDto auditResponseDto;
    @AuditDataSource
    @FieldName("resultado")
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
