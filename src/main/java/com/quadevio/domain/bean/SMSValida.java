/*
 * Holds the result of an SMS validation with the customer's email, document type and number, and a
 * biometric flag. resultado and flagBiometrico are Boolean wrappers that stay null until set, so
 * callers must check them before unboxing.
 */
package com.quadevio.domain.bean;

public class SMSValida {
    private AuditResponse auditResponse;
    private String email;
    private Boolean flagBiometrico;
    private Boolean resultado;
    private String tipoDocumento;
    /**
     * Starts as an empty string rather than null, so getNumeroDocumento returns non-null until a
     * caller passes null to the setter.
     */
    private String numeroDocumento = "";

    public AuditResponse getAuditResponse() {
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

    public void setAuditResponse(AuditResponse auditResponse) {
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
