/*
 * Holds a title, a description and an optional TextosPopUpDto, in the same shape as
 * DetalleTextosAutomaticaDto. The fields start as null and the setters accept null.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

public class DetalleTextosManualDto {
    private String descripcion;
    private String titulo;
    private TextosPopUpDto textosPopUp;

    public String getDescripcion() {
        return descripcion;
    }

    /**
     * The getter and setter are named TextosPopUpDto while the field is textosPopUp, so code that
     * goes by bean property names sees textosPopUpDto.
     */
    public TextosPopUpDto getTextosPopUpDto() {
        return textosPopUp;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setDescripcion(@Nullable String descripcion) {
        this.descripcion = descripcion;
    }

    public void setTextosPopUpDto(@Nullable TextosPopUpDto textosPopUp) {
        this.textosPopUp = textosPopUp;
    }

    public void setTitulo(@Nullable String titulo) {
        this.titulo = titulo;
    }
}
