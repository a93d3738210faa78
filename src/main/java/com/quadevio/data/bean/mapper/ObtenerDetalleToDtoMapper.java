/*
 * Assembles the domain ObtenerDetalle for a service by handing each section to its own mapper:
 * audit, plan detail, service detail list, branch balances and included services. It also copies
 * the update date and flag, and builds the additional services inline. transformEstadoServicio
 * converts the service state and also writes emergency data onto the same ObtenerDetalle, so the
 * partly filled result must be passed to it.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.data.bean.obtenerdetalleservicios.EstadoEmergenciaDto;
import com.quadevio.data.bean.obtenerdetalleservicios.ObtenerDetalleDto;
import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.ObtenerDetalle;
import com.quadevio.domain.bean.PostPago;

import java.util.ArrayList;
import java.util.List;

public class ObtenerDetalleToDtoMapper {

    /**
     * A null DTO yields an empty ObtenerDetalle. The section mappers receive the DTO's lists
     * unchanged, so their own null rules apply; for example, ListaServiciosIncluidosToDtoMapper
     * turns a null list into an empty one.
     */
    public static ObtenerDetalle toBusinessObject(ObtenerDetalleDto obtenerDetalleDto) {
        ObtenerDetalle obtenerDetalle = new ObtenerDetalle();
        if (obtenerDetalleDto != null) {

            obtenerDetalle.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(obtenerDetalleDto.getAuditResponse()));
            obtenerDetalle.setDetallePlan(DetallePlanToDtoMapper.transformDetallePlanList(obtenerDetalleDto.getDetallePlan()));
            obtenerDetalle.setListaDetalleServicio(ListaDetalleServiciosToDtoMapper.transformListDetalleServicios(obtenerDetalleDto.getListaDetalleServicio()));
            obtenerDetalle.setSaldoSucursales(SaldoSucursalesToDtoMapper.transformListSecciones(obtenerDetalleDto.getSaldoSucursales()));
            obtenerDetalle.setListaServiciosIncluidos(ListaServiciosIncluidosToDtoMapper.transformListDetalleServicios(obtenerDetalleDto.getListaServiciosIncluidos()));
            obtenerDetalle.setFechaActualizacion(obtenerDetalleDto.getFechaActualizacion());
            // Passing obtenerDetalle lets this call set the emergency state and flag on it. The
            // service state itself becomes null when the DTO has none.
            obtenerDetalle.setEstadoServicio(transformEstadoServicio(obtenerDetalleDto.getEstadoServicio(), obtenerDetalle));

            // Additional services always end up as a list, empty when the DTO list is null. Each
            // entry keeps its button, url and image url, in input order.
            List<PostPago.ServicioAdicional> listaServiciosAdicionales = new ArrayList<>();
            if (obtenerDetalleDto.getListaServiciosAdicionales() != null) {
                for (CuentaPostpagoDto.ServicioAdicionalDTO servicioAdicionalDTO : obtenerDetalleDto.getListaServiciosAdicionales()) {
                    PostPago.ServicioAdicional servicioAdicional = new PostPago.ServicioAdicional();
                    servicioAdicional.setBoton(servicioAdicionalDTO.getBoton());
                    servicioAdicional.setUrl(servicioAdicionalDTO.getUrl());
                    servicioAdicional.setUrlImagen(servicioAdicionalDTO.getUrlImagen());
                    listaServiciosAdicionales.add(servicioAdicional);
                }
            }

            obtenerDetalle.setListaServiciosAdicionales(listaServiciosAdicionales);

            obtenerDetalle.setFlagNetflix(obtenerDetalleDto.isFlagNetflix());
        }
        return obtenerDetalle;
    }

    /**
     * Returns null for a null DTO, unlike the other mappers here, which return empty objects. The
     * state, detail, payment flag, message, image and title are copied unchanged. The extra button
     * stays null when absent; when present, its text and url become "" if they are null or empty.
     */
    public static ObtenerDetalle.EstadoServicio transformEstadoServicio(ObtenerDetalleDto.EstadoServicioDto estadoServicioDto, ObtenerDetalle obtenerDetalle) {
        if (estadoServicioDto != null) {
            ObtenerDetalle.EstadoServicio estadoServicio = new ObtenerDetalle.EstadoServicio();
            estadoServicio.setEstado(estadoServicioDto.getEstado());
            estadoServicio.setDetalle(estadoServicioDto.getDetalle());
            estadoServicio.setFlagPagos(estadoServicioDto.getFlagPagos());
            estadoServicio.setMensaje(estadoServicioDto.getMensaje());
            estadoServicio.setImageUrl(estadoServicioDto.getImageUrl());
            estadoServicio.setTitulo(estadoServicioDto.getTitulo());

            ObtenerDetalle.BotonAdicional botonAdicional = null;
            if (estadoServicioDto.getBotonAdicional() != null) {
                botonAdicional = new ObtenerDetalle.BotonAdicional();
                botonAdicional.setTexto(AppUtils.isNullOrEmpty(estadoServicioDto.getBotonAdicional().getTexto())
                        ? "" : estadoServicioDto.getBotonAdicional().getTexto());
                botonAdicional.setUrl(AppUtils.isNullOrEmpty(estadoServicioDto.getBotonAdicional().getUrl())
                        ? "" : estadoServicioDto.getBotonAdicional().getUrl());
            }

            estadoServicio.setBotonAdicional(botonAdicional);

            // "EE" marks a service in emergency state
            if ("EE".equalsIgnoreCase(estadoServicioDto.getEstado())) {
                // The comparison ignores case, so "ee" also counts. Only the message is carried
                // into a new EstadoEmergenciaDto for EstadoEmergenciaDtoMapper, and for any other
                // state the emergency fields of obtenerDetalle are left untouched.
                EstadoEmergenciaDto estadoEmergenciaDto = new EstadoEmergenciaDto();
                estadoEmergenciaDto.setMensaje(estadoServicioDto.getMensaje());
                obtenerDetalle.setEstadoEmergencia(EstadoEmergenciaDtoMapper.transformEstadoEmergencia(estadoEmergenciaDto));
                obtenerDetalle.setStateEmergency(true);
            }

            return estadoServicio;
        } else {
            return null;
        }
    }

}
