package com.quadevio.data.bean.obtenerdetalleservicios;

import java.util.List;

/**
 * POJO Bean ListaServiciosIncluidosDto.
 */
public class ListaServiciosIncluidosDto {
    private String seccion;
    /**
     * Null until setServicios is called. The setter keeps the caller's list reference rather than
     * copying it.
     */
    private List<ServiciosDto> servicios = null;

    public String getSeccion() {
        return seccion;
    }

    public List<ServiciosDto> getServicios() {
        return servicios;
    }

    public void setSeccion(String str) {
        seccion = str;
    }

    public void setServicios(List<ServiciosDto> list) {
        servicios = list;
    }
}
