/*
 * Holds one document entry (number, type, amount, currency and description) that Gson converts to
 * and from JSON. Each field has @Expose and an explicit key, so it stays included even when Gson
 * is set to skip fields without @Expose.
 */
package com.quadevio.data.bean.requestReactivacion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListaDocumento {

    @Expose
    @SerializedName("descripcion")
    private String descripcion;
    @Expose
    @SerializedName("numero")
    private String numero;
    @Expose
    @SerializedName("tipo")
    private String tipo;
    @Expose
    @SerializedName("monto")
    private Double monto;
    @Expose
    @SerializedName("moneda")
    private String moneda;

    /**
     * With this empty constructor, Gson or a caller can create an empty instance and fill it
     * through the setters; fields never set stay null.
     */
    public ListaDocumento() {
    }

    public ListaDocumento(String numero, String tipo, Double monto,
                          String moneda, String descripcion) {
        this.numero = numero;
        this.tipo = tipo;
        this.monto = monto;
        this.moneda = moneda;
        // Only descripcion goes through its setter; the other four are assigned directly, so any
        // logic added to setDescripcion also runs here.
        setDescripcion(descripcion);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getMoneda() {
        return moneda;
    }

    public Double getMonto() {
        return monto;
    }

    public String getNumero() {
        return numero;
    }

    public String getTipo() {
        return tipo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public void setMonto(Double monto) {
        this.monto = monto;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
