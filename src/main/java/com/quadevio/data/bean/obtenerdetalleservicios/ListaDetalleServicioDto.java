/*
 * Bean for a titled list of service-detail sections, plus an international section whose elements
 * have no fixed type.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

import java.util.List;

/**
 * POJO Bean ListaDetalleServicioDto.
 */
public class ListaDetalleServicioDto {
    private String titulo;
    private List<SeccionesDto> secciones = null;
    /**
     * Declared as List<Object>, so its elements carry no type; callers must check each one with
     * instanceof before casting.
     */
    private List<Object> seccionInternacional = null;

    public List<Object> getSeccionInternacional() {
        return seccionInternacional;
    }

    public List<SeccionesDto> getSecciones() {
        return secciones;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setSeccionInternacional(List<Object> seccionInternacional) {
        this.seccionInternacional = seccionInternacional;
    }

    public void setSecciones(List<SeccionesDto> secciones) {
        this.secciones = secciones;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
