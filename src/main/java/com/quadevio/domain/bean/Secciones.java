/*
 * Describes one content section: a title, a list of messages, a list of Item entries, and a global
 * date paired with a flag.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.List;

public class Secciones implements Serializable {

    private String fechaGlobal;
    /**
     * A primitive behind Boolean accessors. The getter never returns null, and
     * setFlagFechaGlobal(null) throws NullPointerException on unboxing.
     */
    private boolean flagFechaGlobal;
    private List<String> mensajes;
    private String titulo;
    /**
     * The explicit null matches a field's default. getItems returns null, not an empty list, until
     * setItems runs.
     */
    private List<Item> items = null;

    public String getFechaGlobal() {
        return fechaGlobal;
    }

    public Boolean getFlagFechaGlobal() {
        return flagFechaGlobal;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<String> getMensajes() {
        return mensajes;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setFechaGlobal(String fechaGlobal) {
        this.fechaGlobal = fechaGlobal;
    }

    public void setFlagFechaGlobal(Boolean flagFechaGlobal) {
        this.flagFechaGlobal = flagFechaGlobal;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setMensajes(List<String> mensajes) {
        this.mensajes = mensajes;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

}
