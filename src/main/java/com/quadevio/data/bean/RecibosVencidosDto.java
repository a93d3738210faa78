/*
 * Holds an audit response together with a receipt count kept as a primitive int and a separate
 * yes/no flag named recibosVencidos.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class RecibosVencidosDto {
    private AuditResponseDto auditResponse;
    /**
     * Nothing ties the count to the flag. Each setter changes only its own field, so a count of 3
     * with the flag false is kept as given, and the two start at 0 and false.
     */
    private int cantidadRecibosVencidos;
    private boolean recibosVencidos;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public int getCantidadRecibosVencidos() {
        return cantidadRecibosVencidos;
    }

    public boolean isRecibosVencidos() {
        return recibosVencidos;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCantidadRecibosVencidos(int cantidadRecibosVencidos) {
        this.cantidadRecibosVencidos = cantidadRecibosVencidos;
    }

    public void setRecibosVencidos(boolean recibosVencidos) {
        this.recibosVencidos = recibosVencidos;
    }
}
