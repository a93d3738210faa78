/*
 * Bean for one display item in a plan detail. All nine fields are strings, including total, valor
 * and vence, so no number or date parsing happens here. Every field stays null until its setter is
 * called.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

/**
 * POJO Bean ItemDto.
 */
public class ItemDto {
    private String descripcion;
    private String detalle;
    private String imagenTitulo;
    private String nombre;
    private String titulo;
    private String tooltip;
    /**
     * Kept as text like valor, so an empty or non-numeric value passes through unchanged; callers
     * doing arithmetic must parse and handle that case.
     */
    private String total;
    private String valor;
    /**
     * A string with no date type, compared or shown only as text unless a caller parses it.
     */
    private String vence;

    public String getDescripcion() {
        return descripcion;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getImagenTitulo() {
        return imagenTitulo;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getTotal() {
        return total;
    }

    public String getValor() {
        return valor;
    }

    public String getVence() {
        return vence;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public void setImagenTitulo(String imagenTitulo) {
        this.imagenTitulo = imagenTitulo;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public void setVence(String vence) {
        this.vence = vence;
    }
}
