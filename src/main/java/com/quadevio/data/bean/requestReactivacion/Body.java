/*
 * Gson-mapped payment body that uses the same eighteen JSON keys as GestionarPagarReciboRequest
 * but holds every non-list value as a String, including montoTotal, codigoPortal and
 * numeroOrdenMotor. The constructor sets fifteen fields and routes the amount through setMonto.
 * identificador, tipoIdentificador and listaDocumentos stay null until their setters run. Its
 * ListaDocumento resolves to the type in this package, because no import names the
 * requestOrquestaPagoRecibos one.
 */
package com.quadevio.data.bean.requestReactivacion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.ListaDetalleDocumento;

import java.util.List;

public class Body {

    @Expose
    @SerializedName("identificador")
    private String identificador;
    /**
     * Kept as a String, so Gson writes it quoted exactly as given, for example "150.00", with no
     * numeric formatting or range check.
     */
    @Expose
    @SerializedName("montoTotal")
    private String monto;
    @Expose
    @SerializedName("tipoIdentificador")
    private String tipoIdentificador;
    /**
     * Null unless setListaDocumentos runs, since the constructor never assigns it.
     */
    @Expose
    @SerializedName("listaDocumentos")
    private List<ListaDocumento> listaDocumentos = null;
    @Expose
    @SerializedName("tipoTarjeta")
    private String tipoTarjeta;
    @Expose
    @SerializedName("numeroTarjeta")
    private String numeroTarjeta;
    @Expose
    @SerializedName("codigoOperacion")
    private String codigoOperacion;
    @Expose
    @SerializedName("canal")
    private String canal;
    @Expose
    @SerializedName("numeroAutorizacion")
    private String numeroAutorizacion;
    @Expose
    @SerializedName("correo")
    private String correo;
    @Expose
    @SerializedName("moneda")
    private String moneda;
    @Expose
    @SerializedName("listaDetalleDocumentos")
    private List<ListaDetalleDocumento> listaDetalleDocumentos;
    @Expose
    @SerializedName("codigoComercio")
    private String codigoComercio;
    /**
     * A String here, so a portal code such as 12 is sent as "12" rather than as the number 12 that
     * the int field in GestionarPagarReciboRequest produces.
     */
    @Expose
    @SerializedName("codigoPortal")
    private String codigoPortal;
    @Expose
    @SerializedName("linea")
    private String linea;
    @Expose
    @SerializedName("numeroOrdenPortal")
    private String numeroOrdenPortal;
    @Expose
    @SerializedName("numeroOrdenMotor")
    private String numeroOrdenMotor;
    @Expose
    @SerializedName("medioPago")
    private String medioPago;

    /**
     * Almost every parameter is a positional String, so swapping a pair such as codigoPortal and
     * numeroOrdenPortal still compiles and shows up only as wrong JSON values.
     */
    public Body(String tipoTarjeta,String numeroTarjeta,String codigoOperacion,String canal,String numeroAutorizacion,String correo,String moneda,String monto,
                List<ListaDetalleDocumento> listaDetalleDocumentos,String codigoComercio,String codigoPortal,String linea,String numeroOrdenPortal,String numeroOrdenMotor,String medioPago)
    {

        this.tipoTarjeta=tipoTarjeta;
        this.numeroTarjeta=numeroTarjeta;
        this.codigoOperacion=codigoOperacion;
        this.canal=canal;
        this.numeroAutorizacion=numeroAutorizacion;
        this.correo=correo;
        this.moneda=moneda;
        // Goes through setMonto, so construction and later updates store the amount by the same
        // path; the setter itself only assigns.
        this.setMonto(monto);
        this.listaDetalleDocumentos=listaDetalleDocumentos;
        this.codigoComercio=codigoComercio;
        this.codigoPortal=codigoPortal;
        this.linea=linea;
        this.numeroOrdenPortal=numeroOrdenPortal;
        this.numeroOrdenMotor=numeroOrdenMotor;
        this.medioPago=medioPago;

    }

    /**
     * Getters cover only part of the fields; codigoComercio, codigoPortal, linea, both order
     * numbers, medioPago and listaDetalleDocumentos are read only through serialization.
     */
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

    public String getMonto() {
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

    /**
     * Accepts any string, including null, which removes montoTotal from default Gson output.
     */
    public void setMonto(String monto) {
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
