/*
 * Holds one service-detail block: a title, a list of Secciones and an international section typed
 * as List<Object>, each readable and replaceable through accessors.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.List;

public class ListaDetalleServicio implements Serializable {

    /**
     * Typed as Object, so readers must cast each element. Java serialization of this class
     * succeeds only if those elements are serializable.
     */
    private List<Object> seccionInternacional = null;
    private List<Secciones> secciones = null;
    private String titulo;
    private List<String> mensajes = null;

    public List<Object> getSeccionInternacional() {
        return seccionInternacional;
    }

    public List<Secciones> getSecciones() {
        return secciones;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setSeccionInternacional(List<Object> seccionInternacional) {
        this.seccionInternacional = seccionInternacional;
    }

    public void setSecciones(List<Secciones> secciones) {
        this.secciones = secciones;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
