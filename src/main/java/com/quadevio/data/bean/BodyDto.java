/*
 * Gson model for a body whose fields are bound to JSON keys by @SerializedName. The ten-argument
 * constructor fills the transaction, message, audit, service, portal, account, order, payment and
 * validation fields. The three-argument constructor fills only transactionId, codigoRespuesta and
 * mensajeRespuesta. The no-argument constructor leaves everything null for Gson or the setters to
 * fill. BodyDtoBuilder supplies values to the ten-argument constructor.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.data.bean.requestValidaPago.RequestValidaPago;

import java.util.List;

public class BodyDto {

    /**
     * Each key matches its field name, and the annotation keeps that key fixed even if a field is
     * renamed. Fields without private are also reachable directly from other classes in this
     * package.
     */
    @SerializedName("transactionId")
    String transactionId;
    @SerializedName("idRespuesta")
    String idRespuesta;
    @SerializedName("mensaje")
    String mensaje;
    @SerializedName("auditResponse")
    AuditResponseDto auditResponse;
    /**
     * The field is detalleServicios and so is the JSON key, while its accessors are named
     * getDetalleServiciosDto and setDetalleServiciosDto.
     */
    @SerializedName("detalleServicios")
    DetalleServiciosDto detalleServicios;
    @SerializedName("codigoPortal")
    private Integer codigoPortal;
    @SerializedName("cuentaCliente")
    private CuentaClienteDto cuentaCliente;
    @SerializedName("ordenPago")
    private OrdenPagoDto ordenPago;
    @SerializedName("detallePago")
    private DetallePagoDto detallePago;
    /**
     * There is no setter for this field. Only the ten-argument constructor or deserialization can
     * give it a value.
     */
    @SerializedName("requestValidaPago")
    private RequestValidaPago requestValidaPago;
    /**
     * No constructor sets this list, so it stays null until setTrazabilidadActividads is called or
     * the JSON contains the key.
     */
    @SerializedName("trazabilidadActividad")
    List<TrazabilidadActividad> trazabilidadActividad;
    @SerializedName("codigoRespuesta")
    private String codigoRespuesta;
    @SerializedName("mensajeRespuesta")
    private String mensajeRespuesta;


    /**
     * Each parameter is stored in the field of the same meaning, in order. For example, passing
     * ("t1", "0", "ok", null, …) sets transactionId "t1", idRespuesta "0" and mensaje "ok".
     * codigoRespuesta, mensajeRespuesta and the tracking list stay null.
     */
    public BodyDto(String transactionId, String idRespuesta, String mensaje, AuditResponseDto auditResponse,
                   DetalleServiciosDto detalleServiciosDto, Integer codigoPortal, CuentaClienteDto cuentaCliente,
                   OrdenPagoDto ordenPagoDto, DetallePagoDto detallePagoDto, RequestValidaPago requestValidaPago) {
        this.transactionId = transactionId;
        this.idRespuesta = idRespuesta;
        this.mensaje = mensaje;
        this.auditResponse = auditResponse;
        this.detalleServicios = detalleServiciosDto;
        this.codigoPortal = codigoPortal;
        this.cuentaCliente = cuentaCliente;
        this.ordenPago = ordenPagoDto;
        this.detallePago = detallePagoDto;
        this.requestValidaPago = requestValidaPago;
    }

    /**
     * Fills a disjoint set of fields from the ten-argument constructor. idRespuesta and mensaje
     * stay null here, even though they hold similar kinds of values.
     */
    public BodyDto(String transactionId, String codigoRespuesta, String mensajeRespuesta) {
        this.transactionId = transactionId;
        this.codigoRespuesta = codigoRespuesta;
        this.mensajeRespuesta = mensajeRespuesta;
    }

    /**
     * Gson calls this constructor when deserializing, then writes the fields found in the JSON.
     */
    public BodyDto() {
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getIdRespuesta() {
        return idRespuesta;
    }

    public void setIdRespuesta(String idRespuesta) {
        this.idRespuesta = idRespuesta;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public DetalleServiciosDto getDetalleServiciosDto() {
        return detalleServicios;
    }

    public void setDetalleServiciosDto(DetalleServiciosDto detalleServicios) {
        this.detalleServicios = detalleServicios;
    }

    public Integer getCodigoPortal() {
        return codigoPortal;
    }

    public void setCodigoPortal(Integer codigoPortal) {
        this.codigoPortal = codigoPortal;
    }

    public CuentaClienteDto getCuentaCliente() {
        return cuentaCliente;
    }

    public void setCuentaCliente(CuentaClienteDto cuentaCliente) {
        this.cuentaCliente = cuentaCliente;
    }

    public OrdenPagoDto getOrdenPago() {
        return ordenPago;
    }

    public void setOrdenPago(OrdenPagoDto ordenPago) {
        this.ordenPago = ordenPago;
    }

    public DetallePagoDto getDetallePago() {
        return detallePago;
    }

    public void setDetallePago(DetallePagoDto detallePago) {
        this.detallePago = detallePago;
    }

    public RequestValidaPago getRequestValidaPago() {
        return requestValidaPago;
    }

    /**
     * The accessor names end in "s" but the field and JSON key do not. Serialization still uses
     * "trazabilidadActividad".
     */
    public List<TrazabilidadActividad> getTrazabilidadActividads() {
        return trazabilidadActividad;
    }

    public void setTrazabilidadActividads(List<TrazabilidadActividad> trazabilidadActividads) {
        this.trazabilidadActividad = trazabilidadActividads;
    }

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }
}
