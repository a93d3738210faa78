/*
 * Holds a gateway reply deserialized with Gson. Five string fields sit beside three nested blocks:
 * DataMap, Header and Order. Each field has a plain getter and setter pair. The @SerializedName
 * annotations bind each field to its JSON key, so renaming a Java field keeps the mapping as long
 * as the annotation string is unchanged.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public class ResponseZenroRen implements Serializable {

    /**
     * Each annotation fixes the wire key. A key absent from the JSON leaves its field at null, and
     * the getters return that null as is.
     */
    @SerializedName("codigoComercio")
    private String codigoComercio;
    /**
     * The value= form binds the same way as the bare strings on the other fields. No alternate
     * keys are listed, so only the exact key dataMap fills this field.
     */
    @SerializedName(value = "dataMap")
    private DataMap dataMap;
    @SerializedName("estado")
    private String estado;
    @SerializedName("header")
    private Header header;
    @SerializedName("linea")
    private String linea;
    @SerializedName("nroOrdenMotor")
    private String nroOrdenMotor;
    @SerializedName("nroOrdenPortal")
    private String nroOrdenPortal;
    @SerializedName("order")
    private Order order;


    public String getCodigoComercio() {
        return codigoComercio;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public String getEstado() {
        return estado;
    }

    public Header getHeader() {
        return header;
    }

    public String getLinea() {
        return linea;
    }

    public String getNroOrdenMotor() {
        return nroOrdenMotor;
    }

    public String getNroOrdenPortal() {
        return nroOrdenPortal;
    }

    public Order getOrder() {
        return order;
    }

    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }

    public void setDataMap(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setNroOrdenMotor(String nroOrdenMotor) {
        this.nroOrdenMotor = nroOrdenMotor;
    }

    public void setNroOrdenPortal(String nroOrdenPortal) {
        this.nroOrdenPortal = nroOrdenPortal;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * The order block of the gateway's reply. No caller reads its values.
     */
    public static class Order implements Serializable {
    }
}
