/*
 * Wraps one ObtenerUsuario record, stored as identificadorUsuario, together with an AuditResponse.
 * Both start null and are only stored and returned.
 */
package com.quadevio.domain.bean;

public class ObtenerDatoUsuario {

    private AuditResponse auditResponse;
    private ObtenerUsuario identificadorUsuario;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }
    public ObtenerUsuario getIdentificadorUsuario() {
        return identificadorUsuario;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setIdentificadorUsuario(ObtenerUsuario identificadorUsuario) {
        this.identificadorUsuario = identificadorUsuario;
    }
}
