/*
 * Same four fields and accessors as Fija, used for the Internet entry of DetalleServicios.
 */
package com.quadevio.domain.bean;

public class Internet {
    /**
     * Boolean and Integer fields stay null when unset, so callers must null-check before unboxing,
     * for example valor into an int.
     */
    private Boolean contratado;
    private String descripcion;
    private Integer idProducto;
    private Integer valor;

    public Boolean getContratado() {
        return contratado;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Integer getIdProducto() {
        return idProducto;
    }

    public Integer getValor() {
        return valor;
    }

    public void setContratado(Boolean contratado) {
        this.contratado = contratado;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setIdProducto(Integer idProducto) {
        this.idProducto = idProducto;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }
}
