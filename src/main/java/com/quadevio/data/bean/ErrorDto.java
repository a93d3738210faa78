package com.quadevio.data.bean;

import Z4.JsonField;

public class ErrorDto {

    @JsonField("icono")
    private String icono;
    @JsonField("mensaje")
    private String mensaje;
    @JsonField("titulo")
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
