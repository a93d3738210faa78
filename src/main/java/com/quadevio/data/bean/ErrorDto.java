/*
 * Holds an icon, a message and a title as strings, which Gson maps through the keys given in
 * @SerializedName.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


public class ErrorDto {

    /**
     * Each key equals its field name. Renaming a Java field keeps the JSON key unchanged as long
     * as the annotation stays.
     */
    @SerializedName("icono")
    private String icono;
    @SerializedName("mensaje")
    private String mensaje;
    @SerializedName("titulo")
    private String titulo;

    public String getIcono() {
        return icono;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getTitulo() {
        return titulo;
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
