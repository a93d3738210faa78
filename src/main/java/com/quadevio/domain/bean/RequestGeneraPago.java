/*
 * Flat mutable bean of thirteen fields: twelve Strings plus the double monto. It does not
 * implement Serializable, unlike RequestGeneraOperacion. No setter checks or transforms its
 * argument, so empty strings and nulls pass straight through.
 */
package com.quadevio.domain.bean;

public class RequestGeneraPago {

    private String apellidos;
    private String ciudad;
    private String codigoOperacion;
    private String correo;
    private String direccion;
    private String moneda;
    /**
     * Primitive double, so an unset monto reads as 0.0 and cannot be told from an explicit zero.
     * moneda is a separate string, and nothing here checks that the two agree.
     */
    private double monto;
    private String msisdn;
    private String nombres;
    private String numeroComercio;
    private String tipoTarjeta;
    /**
     * A plain String held as given; getToken() returns it with no masking or expiry handling in
     * this class.
     */
    private String token;
    private String usuario;

    /**
     * Accessors run in alphabetical order of field name, not declaration order, with getters first
     * and then setters.
     */
    public String getApellidos() {
        return apellidos;
    }

    public String getCiudad() {
        return ciudad;
    }

    public String getCodigoOperacion() {
        return codigoOperacion;
    }

    public String getCorreo() {
        return correo;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getMoneda() {
        return moneda;
    }

    public double getMonto() {
        return monto;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNombres() {
        return nombres;
    }

    public String getNumeroComercio() {
        return numeroComercio;
    }

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public String getToken() {
        return token;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public void setCodigoOperacion(String codigoOperacion) {
        this.codigoOperacion = codigoOperacion;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public void setNumeroComercio(String numeroComercio) {
        this.numeroComercio = numeroComercio;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
