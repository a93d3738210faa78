/*
 * Wraps only the shared audit block of a reply, with no payload; the getter returns null until
 * something sets it.
 */
package com.quadevio.domain.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

public class BannerContador {

    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }
}
