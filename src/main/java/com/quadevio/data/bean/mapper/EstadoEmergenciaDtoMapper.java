/*
 * Copies the five fields of an emergency-status DTO onto a new EstadoEmergencia domain object
 * through one static method.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.obtenerdetalleservicios.EstadoEmergenciaDto;
import com.quadevio.domain.bean.EstadoEmergencia;

public class EstadoEmergenciaDtoMapper {

    public static EstadoEmergencia transformEstadoEmergencia(EstadoEmergenciaDto estadoEmergenciaDto) {
        // Built before the null check so callers always get a non-null object; for a null DTO no
        // setter runs and every field keeps its default.
        EstadoEmergencia estadoEmergencia = new EstadoEmergencia();
        if (estadoEmergenciaDto != null) {
            estadoEmergencia.setMensaje(estadoEmergenciaDto.getMensaje());
            estadoEmergencia.setEstado(estadoEmergenciaDto.getEstado());
            estadoEmergencia.setTokenRef(estadoEmergenciaDto.getTokenRef());
            estadoEmergencia.setMonto(estadoEmergenciaDto.getMonto());
            estadoEmergencia.setRecibos(estadoEmergenciaDto.getRecibos());
        }
        return estadoEmergencia;
    }
}
