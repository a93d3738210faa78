/*
 * Pairs a section name with its included services, reusing the ServicioDto type nested in
 * CuentaPostpagoDto.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

import com.quadevio.data.bean.CuentaPostpagoDto;

import java.util.List;

/**
 * POJO Bean ListaServiciosIncluidosDto.
 */
public class ListaServiciosIncluidosDto {
    private String seccion;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<CuentaPostpagoDto.ServicioDto> servicios = null;

    public String getSeccion() {
        return seccion;
    }

    public List<CuentaPostpagoDto.ServicioDto> getServicios() {
        return servicios;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }

    public void setServicios(List<CuentaPostpagoDto.ServicioDto> servicios) {
        this.servicios = servicios;
    }
}
