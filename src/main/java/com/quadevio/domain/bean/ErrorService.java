/*
 * Holds an icon, a message and a title for an error display, each bound by Gson @SerializedName to
 * a key equal to its field name. Renaming a Java field therefore leaves the JSON key unchanged.
 * Fields not present in the payload stay null.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public class ErrorService implements Serializable {
    @SerializedName("icono")
    private String icono;
    @SerializedName("mensaje")
    private String mensaje;
    @SerializedName("titulo")
    private String titulo;

    public String getIcono() {
        return this.icono;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
