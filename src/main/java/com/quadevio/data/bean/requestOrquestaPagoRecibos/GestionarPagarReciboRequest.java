/*
 * Gson-mapped payload for the receipt-payment orchestration call, holding card, order, amount and
 * document data. The constructor fills fifteen of the eighteen fields. identificador,
 * tipoIdentificador and listaDocumentos stay null until their setters run, so they reach the JSON
 * only if set before serialization, because Gson skips null fields unless configured to keep them.
 * Every field carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
 * writes all of them. RequestOrquetadorPago wraps an instance for sending.
 */
package com.quadevio.data.bean.requestOrquestaPagoRecibos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.ListaDetalleDocumento;

import java.util.List;

public class GestionarPagarReciboRequest {

    @Expose
    @SerializedName("identificador")
    private String identificador;
    @Expose
    @SerializedName("tipoIdentificador")
    private String tipoIdentificador;
    /**
     * Starts null and the constructor never assigns it; a null list is left out of default Gson
     * output, while an empty list would be written as [].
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
    /**
     * Written under the JSON key montoTotal, not monto; as a boxed Double it may be null, and Gson
     * writes a whole amount such as 150 as 150.0.
     */
    @Expose
    @SerializedName("montoTotal")
    private Double monto;
    @Expose
    @SerializedName("listaDetalleDocumentos")
    private List<ListaDetalleDocumento> listaDetalleDocumentos;
    @Expose
    @SerializedName("codigoComercio")
    private String codigoComercio;
    /**
     * A primitive int, so it defaults to 0 and is always written, unlike the String and Double
     * fields, which are omitted when null.
     */
    @Expose
    @SerializedName("codigoPortal")
    private int codigoPortal;
    @Expose
    @SerializedName("linea")
    private String linea;
    @Expose
    @SerializedName("numeroOrdenPortal")
    private String numeroOrdenPortal;
    /**
     * Also a primitive int sent as a JSON number, whereas the requestReactivacion Body carries the
     * same key as a quoted String.
     */
    @Expose
    @SerializedName("numeroOrdenMotor")
    private int numeroOrdenMotor;
    @Expose
    @SerializedName("medioPago")
    private String medioPago;

    /**
     * Parameters are positional and several adjacent ones are Strings, so swapping numeroTarjeta
     * and codigoOperacion still compiles. listaDetalleDocumentos is stored by reference, so later
     * changes to the caller's list appear in the serialized output.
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

    /**
     * Only some fields have getters here; codigoComercio, codigoPortal, linea, both order numbers,
     * medioPago and listaDetalleDocumentos leave the object only through reflection-based
     * serialization such as Gson's.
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

    /**
     * The only way to give identificador a value, because the constructor leaves it null;
     * setTipoIdentificador and setListaDocumentos play the same role for their fields.
     */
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
     * Replaces the value sent as montoTotal; passing null drops that key from default Gson output.
     */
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
