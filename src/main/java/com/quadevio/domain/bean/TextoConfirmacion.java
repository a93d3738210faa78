/*
 * Holds the text of a confirmation screen: a title, a description and a modoResultado string. All
 * three are null until set, and the class applies no checks to them.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class TextoConfirmacion implements Serializable {

    private String descripcion;
    private String modoResultado;
    private String titulo;

    public String getDescripcion() {
        return descripcion;
    }

    public String getModoResultado() {
        return modoResultado;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setModoResultado(String modoResultado) {
        this.modoResultado = modoResultado;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
