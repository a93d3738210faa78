/*
 * Validation response carrying an audit block, email, tipoDocumento, numeroDocumento,
 * flagBiometrico and a result flag, each field marked @Expose and bound by Gson @SerializedName.
 * The no-argument constructor leaves every field null until deserialization or a setter fills it.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class SMSValidaDto {
    @Expose
    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("flagBiometrico")
    private Boolean flagBiometrico;
    @Expose
    @SerializedName("numeroDocumento")
    private String numeroDocumento;
    /**
     * The JSON key is valido, but the field and accessors are named resultado. A payload
     * {"valido": true} makes getResultado() return true, and a payload without that key leaves it
     * null.
     */
    @Expose
    @SerializedName("valido")
    private Boolean resultado;
    @Expose
    @SerializedName("tipoDocumento")
    private String tipoDocumento;

    public SMSValidaDto(){
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getFlagBiometrico() {
        return flagBiometrico;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public Boolean getResultado() {
        return resultado;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlagBiometrico(Boolean flagBiometrico) {
        this.flagBiometrico = flagBiometrico;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setResultado(Boolean resultado) {
        this.resultado = resultado;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }
}
