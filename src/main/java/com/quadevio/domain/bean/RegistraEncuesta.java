/*
 * Wraps a single AuditResponse reference, read and replaced only through its getter and setter.
 */
package com.quadevio.domain.bean;

public class RegistraEncuesta {

    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() { return auditResponse; }

    public void setAuditResponse(AuditResponse auditResponse) { this.auditResponse = auditResponse; }
}
