/*
 * Holds one service entry as three strings: a title, a URL and a due date. The date is kept as
 * text, so ordering or comparing dates needs parsing by the caller.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class Servicios implements Serializable {

    private String fechaVencimiento;
    private String titulo;
    private String url;

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getUrl() {
        return url;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
