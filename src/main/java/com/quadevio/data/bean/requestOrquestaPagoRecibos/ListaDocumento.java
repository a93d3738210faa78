/*
 * Gson-mapped entry of GestionarPagarReciboRequest.listaDocumentos, describing one document by
 * number, type, amount and currency. An entry is either built empty and filled through setters, or
 * built in one step with the four-argument constructor.
 */
package com.quadevio.data.bean.requestOrquestaPagoRecibos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class ListaDocumento {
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
     * Leaves all four fields null, so an entry serialized before any setter runs is written as {}
     * under default Gson settings.
     */
    public ListaDocumento() {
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

    /**
     * Arguments are stored in declaration order; the amount is a boxed Double, so null is accepted
     * and then omitted from the JSON.
     */
    public ListaDocumento(String numero, String tipo, Double monto, String moneda) {
        this.numero=numero;
        this.tipo=tipo;
        this.monto=monto;
        this.moneda=moneda;
    }
}
