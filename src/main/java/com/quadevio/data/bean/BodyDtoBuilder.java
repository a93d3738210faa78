/*
 * Collects the ten values taken by BodyDto's full constructor through chained setters that each
 * return this. createBodyDto passes them in that constructor's parameter order, and any value
 * never set stays null. Each createBodyDto call builds a new BodyDto from the current values, so
 * repeated calls share the same referenced objects. The builder has no setter for the tracking
 * list, codigoRespuesta or mensajeRespuesta.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.data.bean.requestValidaPago.RequestValidaPago;

public class BodyDtoBuilder {
    private String transactionId;
    private String idRespuesta;
    private String mensaje;
    private AuditResponseDto auditResponse;
    private DetalleServiciosDto detalleServicios;
    private Integer codigoPortal;
    private CuentaClienteDto cuentaCliente;
    private OrdenPagoDto ordenPago;
    private DetallePagoDto detallePago;
    private RequestValidaPago requestValidaPago;

    public BodyDto createBodyDto() {
        // The argument order must match BodyDto's constructor. transactionId, idRespuesta and
        // mensaje are all Strings, so swapping them would still compile. Example: new
        // BodyDtoBuilder().setTransactionId("t1").setMensaje("ok").createBodyDto() gives
        // transactionId "t1" and mensaje "ok", with the rest null.
        return new BodyDto(transactionId, idRespuesta, mensaje, auditResponse, detalleServicios, codigoPortal, cuentaCliente, ordenPago, detallePago, requestValidaPago);
    }

    public BodyDtoBuilder setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
        return this;
    }

    public BodyDtoBuilder setCodigoPortal(Integer codigoPortal) {
        this.codigoPortal = codigoPortal;
        return this;
    }

    public BodyDtoBuilder setCuentaCliente(CuentaClienteDto cuentaCliente) {
        this.cuentaCliente = cuentaCliente;
        return this;
    }

    public BodyDtoBuilder setDetallePago(DetallePagoDto detallePago) {
        this.detallePago = detallePago;
        return this;
    }

    public BodyDtoBuilder setDetalleServicios(DetalleServiciosDto detalleServicios) {
        this.detalleServicios = detalleServicios;
        return this;
    }

    public BodyDtoBuilder setIdRespuesta(String idRespuesta) {
        this.idRespuesta = idRespuesta;
        return this;
    }

    public BodyDtoBuilder setMensaje(String mensaje) {
        this.mensaje = mensaje;
        return this;
    }

    public BodyDtoBuilder setOrdenPago(OrdenPagoDto ordenPago) {
        this.ordenPago = ordenPago;
        return this;
    }

    public BodyDtoBuilder setRequestValidaPago(RequestValidaPago requestValidaPago) {
        this.requestValidaPago = requestValidaPago;
        return this;
    }

    public BodyDtoBuilder setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }
}
