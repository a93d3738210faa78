/*
 * Flat bean pairing an AuditResponseDto with a display flag and two int counters; because these
 * are primitives, unset values read as false and 0 rather than null.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ValidaEncuestaDto {

    private AuditResponseDto auditResponse;
    /**
     * Primitive boolean, so its getter follows the isX bean convention, isFlagMostrarEncuesta,
     * instead of getX.
     */
    private boolean flagMostrarEncuesta;
    private int cantidadIngresos;
    /**
     * No unit or range check is applied; negative values are stored as given.
     */
    private int tiempoEspera;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public int getCantidadIngresos() {
        return cantidadIngresos;
    }

    public int getTiempoEspera() {
        return tiempoEspera;
    }

    public boolean isFlagMostrarEncuesta() {
        return flagMostrarEncuesta;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCantidadIngresos(int cantidadIngresos) {
        this.cantidadIngresos = cantidadIngresos;
    }

    public void setFlagMostrarEncuesta(boolean flagMostrarEncuesta) {
        this.flagMostrarEncuesta = flagMostrarEncuesta;
    }

    public void setTiempoEspera(int tiempoEspera) {
        this.tiempoEspera = tiempoEspera;
    }
}
