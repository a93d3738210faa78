package com.quadevio.data.bean.requestOrquestaPagoRecibos;

import Z4.a_2;
import Z4.c_2;

import com.quadevio.data.bean.ListaDetalleDocumento;

import java.util.List;

/**
 * The constructor never sets identificador, tipoIdentificador or listaDocumentos; they stay null
 * until their setters run.
 */
public class GestionarPagarReciboRequest {

    @a_2
    @c_2("identificador")
    private String identificador;
    @a_2
    @c_2("tipoIdentificador")
    private String tipoIdentificador;
    /**
     * Starts null and the constructor leaves it so; only setListaDocumentos fills it.
     */
    @a_2
    @c_2("listaDocumentos")
    private List<ListaDocumento> listaDocumentos = null;
    @a_2
    @c_2("tipoTarjeta")
    private String tipoTarjeta;
    @a_2
    @c_2("numeroTarjeta")
    private String numeroTarjeta;
    @a_2
    @c_2("codigoOperacion")
    private String codigoOperacion;
    @a_2
    @c_2("canal")
    private String canal;
    @a_2
    @c_2("numeroAutorizacion")
    private String numeroAutorizacion;
    @a_2
    @c_2("correo")
    private String correo;
    @a_2
    @c_2("moneda")
    private String moneda;
    /**
     * The field is named monto but is annotated montoTotal; as a boxed Double it may be null,
     * unlike the int fields below.
     */
    @a_2
    @c_2("montoTotal")
    private Double monto;
    @a_2
    @c_2("listaDetalleDocumentos")
    private List<ListaDetalleDocumento> listaDetalleDocumentos;
    @a_2
    @c_2("codigoComercio")
    private String codigoComercio;
    /**
     * Primitive int, so it is never null and reads 0 if no real value is given; numeroOrdenMotor
     * is the same.
     */
    @a_2
    @c_2("codigoPortal")
    private int codigoPortal;
    @a_2
    @c_2("linea")
    private String linea;
    @a_2
    @c_2("numeroOrdenPortal")
    private String numeroOrdenPortal;
    @a_2
    @c_2("numeroOrdenMotor")
    private int numeroOrdenMotor;
    @a_2
    @c_2("medioPago")
    private String medioPago;

    /**
     * Fifteen positional arguments with long runs of String; swapping two of them still compiles.
     * The detail list is stored by reference, so later changes the caller makes to it show up
     * here.
     */
    public GestionarPagarReciboRequest(String tipoTarjeta, String numeroTarjeta, String codigoOperacion, String canal, String numeroAutorizacion, String correo, String moneda, Double monto ,List<ListaDetalleDocumento> listaDetalleDocumentos, String codigoComercio, int codigoPortal, String linea, String numeroOrdenPortal, int numeroOrdenMotor, String medioPago) {

        this.tipoTarjeta = tipoTarjeta;
        this.numeroTarjeta = numeroTarjeta;
        this.codigoOperacion = codigoOperacion;
        this.canal = canal;
        this.numeroAutorizacion = numeroAutorizacion;
        this.correo = correo;
        this.moneda = moneda;
        this.monto = monto;
        this.listaDetalleDocumentos = listaDetalleDocumentos;
        this.codigoComercio = codigoComercio;
        this.codigoPortal = codigoPortal;
        this.linea = linea;
        this.numeroOrdenPortal = numeroOrdenPortal;
        this.numeroOrdenMotor = numeroOrdenMotor;
        this.medioPago = medioPago;
    }

    public String getCanal() {
        return canal;
    }

    public String getCodigoOperacion() {
        return codigoOperacion;
    }

    public String getCorreo() {
        return correo;
    }

    public String getIdentificador() {
        return identificador;
    }

    public List<ListaDocumento> getListaDocumentos() {
        return listaDocumentos;
    }

    public String getMoneda() {
        return moneda;
    }

    public Double getMonto() {
        return monto;
    }

    public String getNumeroAutorizacion() {
        return numeroAutorizacion;
    }

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

    public String getTipoIdentificador() {
        return tipoIdentificador;
    }

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setCodigoOperacion(String codigoOperacion) {
        this.codigoOperacion = codigoOperacion;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public void setListaDocumentos(List<ListaDocumento> listaDocumentos) {
        this.listaDocumentos = listaDocumentos;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public void setMonto(Double monto) {
        this.monto = monto;
    }

    public void setNumeroAutorizacion(String numeroAutorizacion) {
        this.numeroAutorizacion = numeroAutorizacion;
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
        this.numeroTarjeta = numeroTarjeta;
    }

    public void setTipoIdentificador(String tipoIdentificador) {
        this.tipoIdentificador = tipoIdentificador;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }
}
