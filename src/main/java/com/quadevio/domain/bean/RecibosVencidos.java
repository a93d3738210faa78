/*
 * Carries cantidadRecibosVencidos and the recibosVencidos flag alongside an AuditResponse; they
 * are set independently, so nothing here keeps the flag consistent with the count, and both read 0
 * and false until set.
 */
package com.quadevio.domain.bean;

public class RecibosVencidos {

    private AuditResponse auditResponse;
    private int cantidadRecibosVencidos;
    private boolean recibosVencidos;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public int getCantidadRecibosVencidos() {
        return cantidadRecibosVencidos;
    }

    public boolean isRecibosVencidos() {
        return recibosVencidos;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCantidadRecibosVencidos(int cantidadRecibosVencidos) {
        this.cantidadRecibosVencidos = cantidadRecibosVencidos;
    }

    public void setRecibosVencidos(boolean recibosVencidos) {
        this.recibosVencidos = recibosVencidos;
    }
}
