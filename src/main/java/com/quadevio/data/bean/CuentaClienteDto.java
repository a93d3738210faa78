/*
 * Holds ten String fields of a customer account. The only constructor sets all of them at once,
 * and accessors can then read or replace them one at a time. There is no no-argument constructor,
 * so creating code must supply every value and pass null for any that is absent. No value is
 * checked, trimmed or copied on the way in.
 */
package com.quadevio.data.bean;

public class CuentaClienteDto {
    private String nombres;
    private String apellidos;
    private String tipoDoc;
    private String numDoc;
    private String tipoCliente;
    private String customerId;
    private String correo;
    private String celular;
    private String razonSocial;
    private String nroIp;

    /**
     * All ten parameters are Strings, so the order has to be kept by hand. Passing apellidos
     * before nombres, for example, compiles but stores each in the other's field.
     */
    public CuentaClienteDto(String nombres, String apellidos, String tipoDoc, String numDoc, String tipoCliente, String customerId, String correo, String celular, String razonSocial, String nroIp) {
        this.nombres = nombres;
        this.apellidos = apellidos;
        this.tipoDoc = tipoDoc;
        this.numDoc = numDoc;
        this.tipoCliente = tipoCliente;
        this.customerId = customerId;
        this.correo = correo;
        this.celular = celular;
        this.razonSocial = razonSocial;
        this.nroIp = nroIp;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public String getTipoDoc() {
        return tipoDoc;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public String getNumDoc() {
        return numDoc;
    }

    public void setNumDoc(String numDoc) {
        this.numDoc = numDoc;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getNroIp() {
        return nroIp;
    }

    public void setNroIp(String nroIp) {
        this.nroIp = nroIp;
    }
}
