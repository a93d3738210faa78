/*
 * Carries an audit result together with survey display data: a count, a show flag and a wait time.
 * Each value is read and written through plain accessors with no checks.
 */
package com.quadevio.domain.bean;

public class ValidaEncuesta {

    private AuditResponse auditResponse;
    private int cantidadIngresos;
    /**
     * Defaults to false, so the survey is not flagged for display unless
     * setFlagMostrarEncuesta(true) is called.
     */
    private boolean flagMostrarEncuesta;
    /**
     * Like cantidadIngresos, this stays 0 until set, and no range is enforced.
     */
    private int tiempoEspera;

    public AuditResponse getAuditResponse() {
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

    public void setAuditResponse(AuditResponse auditResponse) {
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
