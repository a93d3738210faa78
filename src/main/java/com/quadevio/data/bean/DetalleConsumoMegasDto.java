/*
 * Holds four Strings and one Boolean flag behind plain getters and setters. Every field is null
 * until it is set.
 */
package com.quadevio.data.bean;

public class DetalleConsumoMegasDto {

    /**
     * This is a boxed Boolean, so it can be null. Using it directly in a condition, as in if
     * (dto.getFlagTarifaAutomatica()), throws NullPointerException when it was never set.
     */
    private Boolean flagTarifaAutomatica;
    private String descripcion;
    private String titulo;
    private String popup;
    private String modo;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Boolean getFlagTarifaAutomatica() {
        return flagTarifaAutomatica;
    }

    public void setFlagTarifaAutomatica(Boolean flagTarifaAutomatica) {
        this.flagTarifaAutomatica = flagTarifaAutomatica;
    }

    public String getModo() {
        return modo;
    }

    public void setModo(String modo) {
        this.modo = modo;
    }

    public String getPopup() {
        return popup;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
