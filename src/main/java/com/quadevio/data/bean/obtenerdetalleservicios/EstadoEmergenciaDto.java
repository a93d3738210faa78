/*
 * Bean for an emergency-state result with five text fields: estado, mensaje, monto, recibos and
 * tokenRef. All are null until set, and there is no validation.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

/**
 * POJO Bean EstadoEmergenciaDto.
 */
public class EstadoEmergenciaDto {
    private String estado;
    private String mensaje;
    /**
     * monto and recibos are strings, so sums or comparisons need explicit parsing.
     */
    private String monto;
    private String recibos;
    private String tokenRef;

    public String getEstado() {
        return estado;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getMonto() {
        return monto;
    }

    public String getRecibos() {
        return recibos;
    }

    public String getTokenRef() {
        return tokenRef;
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
