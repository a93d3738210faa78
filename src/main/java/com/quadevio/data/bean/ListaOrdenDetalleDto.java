/*
 * Describes one order-detail line: a product code and description, an amount and a customer id.
 */
package com.quadevio.data.bean;

public class ListaOrdenDetalleDto {

    private String customerId;
    /**
     * This is single precision: 19.99f is stored as the nearest float, which widens to
     * 19.989999771118164 as a double.
     */
    private float monto;
    private String prodCodigo;
    private String prodDesc;

    public ListaOrdenDetalleDto(){

    }

    public String getCustomerId() {
        return customerId;
    }

    public float getMonto() {
        return monto;
    }

    public String getProdCodigo() {
        return prodCodigo;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMonto(float monto) {
        this.monto = monto;
    }

    public void setProdCodigo(String prodCodigo) {
        this.prodCodigo = prodCodigo;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    /**
     * The argument order differs from the field order. The Float monto is unboxed on assignment,
     * so passing null throws a NullPointerException.
     */
    public ListaOrdenDetalleDto(String prodCodigo, String prodDesc, Float monto, String customerId) {
        this.prodCodigo = prodCodigo;
        this.prodDesc = prodDesc;
        this.monto = monto;
        this.customerId = customerId;
    }
}
