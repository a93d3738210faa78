/*
 * Holds a title, a description and a TextosPopUp through plain accessors. Serializing it also
 * serializes the TextosPopUp, which therefore must be Serializable whenever it is non-null.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

/**
 * This type shares its field layout with DetalleTextosAutomatica, but neither type extends the
 * other, so code that handles both must treat them separately.
 */
public class DetalleTextosManual implements Serializable {
    private String descripcion;
    private TextosPopUp textosPopUp;
    private String titulo;

    public String getDescripcion() {
        return this.descripcion;
    }

    public TextosPopUp getTextosPopUp() {
        return this.textosPopUp;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setTextosPopUp(TextosPopUp textosPopUp) {
        this.textosPopUp = textosPopUp;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
