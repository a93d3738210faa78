package com.quadevio.data.bean.obtenerdetalleservicios;

/**
 * POJO Bean ItemDto.
 */
public class ItemDto {
    /**
     * Every field, including total, valor and vence, is a plain String with no format enforced,
     * and an unset field reads as null. Setters simply overwrite, so passing null clears a value.
     */
    private String descripcion;
    private String detalle;
    private String imagenTitulo;
    private String nombre;
    private String titulo;
    private String tooltip;
    private String total;
    private String valor;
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

    public void setDescripcion(String str) {
        descripcion = str;
    }

    public void setDetalle(String str) {
        detalle = str;
    }

    public void setImagenTitulo(String str) {
        imagenTitulo = str;
    }

    public void setNombre(String str) {
        nombre = str;
    }

    public void setTitulo(String str) {
        titulo = str;
    }

    public void setTooltip(String str) {
        tooltip = str;
    }

    public void setTotal(String str) {
        total = str;
    }

    public void setValor(String str) {
        valor = str;
    }

    public void setVence(String str) {
        vence = str;
    }
}
