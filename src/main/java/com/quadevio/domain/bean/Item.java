/*
 * Describes one display item through nine String fields, such as title, value, total and expiry,
 * and converts none of them. It implements Serializable, so instances can go through Java
 * serialization, since every field is a String or null.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class Item implements Serializable {

    private String descripcion;
    private String detalle;
    private String imagenTitulo;
    private String nombre;
    private String tooltip;
    /**
     * Amounts are kept as text, so any arithmetic needs parsing first.
     */
    private String total;
    private String vence;
    private String titulo;
    private String valor;

    /**
     * Leaves every field null. It must be declared because the two-argument constructor removes
     * the implicit no-argument one.
     */
    public Item() {
    }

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

    /**
     * Fills only titulo and valor. For example, new Item(a, b) makes getTitulo() return a and
     * getValor() return b, and every other getter return null.
     */
    public Item(String titulo, String valor) {
        this.titulo = titulo;
        this.valor = valor;
    }
}
