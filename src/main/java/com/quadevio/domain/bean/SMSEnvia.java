/*
 * Reply of an SMS send: an audit block plus a Boolean resultado. resultado stays null until set,
 * so unboxing it straight into a boolean throws NullPointerException.
 */
package com.quadevio.domain.bean;

public class SMSEnvia {
    private AuditResponse auditResponse;
    private Boolean resultado;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public Boolean getResultado() {
        return resultado;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setResultado(Boolean resultado) {
        this.resultado = resultado;
    }

}
