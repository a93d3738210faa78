/*
 * Pairs a section name with the list of Servicios included under it. As a Serializable type, it
 * needs its list and elements to be serializable too for Java serialization to work.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.List;

public class ListaServiciosIncluidos implements Serializable {

    private String seccion;

    private List<Servicios> servicios = null;

    public String getSeccion() {
        return seccion;
    }

    public List<Servicios> getServicios() {
        return servicios;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }

    public void setServicios(List<Servicios> servicios) {
        this.servicios = servicios;
    }
}
