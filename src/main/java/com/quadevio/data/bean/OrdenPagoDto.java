/*
 * Holds a payment order's summary: purchase type, payment method, portal order number, date, time,
 * amount and currency, all as strings.
 */
package com.quadevio.data.bean;

public class OrdenPagoDto {

    private String tipoCompra;
    private String medioPago;
    private String numeroOrdenPortal;
    /**
     * The date and time are split into two separate strings, with no format check on either.
     */
    private String fecha;
    private String hora;
    /**
     * The amount is kept as text, so it keeps whatever formatting the caller passed, such as a
     * decimal comma, and needs parsing for arithmetic.
     */
    private String monto;
    private String moneda;

    /**
     * This is the only constructor, and it needs all seven values. Because every parameter is a
     * String, swapping two arguments such as fecha and hora still compiles and goes unnoticed.
     */
    public OrdenPagoDto(String tipoCompra, String medioPago, String numeroOrdenPortal, String fecha, String hora, String monto, String moneda) {
        this.tipoCompra = tipoCompra;
        this.medioPago = medioPago;
        this.numeroOrdenPortal = numeroOrdenPortal;
        this.fecha = fecha;
        this.hora = hora;
        this.monto = monto;
        this.moneda = moneda;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getMedioPago() {
        return medioPago;
    }

    public String getMoneda() {
        return moneda;
    }

    public String getMonto() {
        return monto;
    }

    public String getNumeroOrdenPortal() {
        return numeroOrdenPortal;
    }

    public String getTipoCompra() {
        return tipoCompra;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setMedioPago(String medioPago) {
        this.medioPago = medioPago;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setNumeroOrdenPortal(String numeroOrdenPortal) {
        this.numeroOrdenPortal = numeroOrdenPortal;
    }

    public void setTipoCompra(String tipoCompra) {
        this.tipoCompra = tipoCompra;
    }
}
