/*
 * Holds the body of a response: a transaction id, a response id and a message set by the
 * constructor, plus audit, service-detail and traceability data that stay null until their setters
 * are called.
 */
package com.quadevio.data.bean.audit.response;

import com.quadevio.data.bean.DetalleServiciosDto;
import com.quadevio.data.bean.TrazabilidadActividad;
import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Body {

    String transactionId;
    String idRespuesta;
    String mensaje;
    AuditResponseDto auditResponse;
    /**
     * Lombok accessors are turned off here so that the explicit methods below expose this field as
     * getDetalleServiciosDto and setDetalleServiciosDto.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    DetalleServiciosDto detalleServicios;
    List<TrazabilidadActividad> trazabilidadActividad;

    public Body(String transactionId, String idRespuesta, String mensaje) {
        this.transactionId = transactionId;
        this.idRespuesta = idRespuesta;
        this.mensaje = mensaje;
    }

    public DetalleServiciosDto getDetalleServiciosDto() {
        return detalleServicios;
    }

    public void setDetalleServiciosDto(DetalleServiciosDto detalleServicios) {
        this.detalleServicios = detalleServicios;
    }
}
