/*
 * Holds only an AuditResponse, with no other state or behaviour.
 */
package com.quadevio.domain.bean;

public class ActualizaBandeja {

    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }
}
