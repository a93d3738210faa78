/*
 * Carries popup text: a title, a description, one button label and a list of extra lines. Setters
 * store what they get, and getListaPopup returns the stored List itself, so edits made through it
 * change this object. Fields that are never set stay null.
 */
package com.quadevio.data.bean;

import java.util.List;

public class TextosPopUpDto {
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
