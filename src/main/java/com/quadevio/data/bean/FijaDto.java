/*
 * Holds a contracted flag, a description, a product id and a value, each optional and each behind
 * a plain getter and setter.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

public class FijaDto {
    /**
     * Boxed Boolean and Integer keep null apart from false or 0, so an absent value reads as null.
     * Unboxing one that is null throws NullPointerException.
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

    public void setContratado(@Nullable Boolean contratado) {
        this.contratado = contratado;
    }

    public void setDescripcion(@Nullable String descripcion) {
        this.descripcion = descripcion;
    }

    public void setIdProducto(@Nullable Integer idProducto) {
        this.idProducto = idProducto;
    }

    public void setValor(@Nullable Integer valor) {
        this.valor = valor;
    }
}
