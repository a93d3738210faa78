/*
 * Holds the text of a pop-up: title, description, the label of one button and a list of lines. The
 * list is stored and returned as the same reference, so edits a caller makes to it are seen by
 * every holder of this object.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.List;

public class TextosPopUp implements Serializable {

    private String btn1;
    private String descripcion;
    private List<String> listaPopup;
    private String titulo;

    public String getBtn1() {
        return btn1;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<String> getListaPopup() {
        return listaPopup;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setBtn1(String btn1) {
        this.btn1 = btn1;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setListaPopup(List<String> listaPopup) {
        this.listaPopup = listaPopup;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
