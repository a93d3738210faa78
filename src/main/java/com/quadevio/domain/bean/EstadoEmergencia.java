/*
 * Holds five String values: a state, a message, an amount, a receipts value and a reference token.
 * These are plain mutable fields with no parsing or checks, so callers must interpret monto and
 * recibos themselves and treat null as unset.
 */
package com.quadevio.domain.bean;

public class EstadoEmergencia {
    private String estado;
    private String mensaje;
    /**
     * monto is kept as text. Any arithmetic requires parsing, and nothing here rejects blank or
     * non-numeric input.
     */
    private String monto;
    private String recibos;
    private String tokenRef;

    public String getEstado() {
        return this.estado;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getMonto() {
        return this.monto;
    }

    public String getRecibos() {
        return this.recibos;
    }

    public String getTokenRef() {
        return this.tokenRef;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setRecibos(String recibos) {
        this.recibos = recibos;
    }

    public void setTokenRef(String tokenRef) {
        this.tokenRef = tokenRef;
    }
}
