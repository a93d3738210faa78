package com.quadevio.data.bean;

import annotations.AuditDataSource;
import annotations.FieldName;

public class RequestConfirmarUsuario {
    @AuditDataSource
    @FieldName("email")
    private String email;
    @AuditDataSource
    @FieldName("tipoDocumento")
    private String tipoDocumento;
    @AuditDataSource
    @FieldName("numeroDocumento")
    private String numeroDocumento;
    @AuditDataSource
    @FieldName("envioPromociones")
    private Boolean envioPromociones;
    @AuditDataSource
    @FieldName("contrasena")
    private String contrasena;

    /**
     * This is the only constructor, so the class has no no-arg constructor; anything that builds
     * one must pass all five values. envioPromociones is boxed and may be null.
     */
    public RequestConfirmarUsuario(String email,String tipoDocumento,String numeroDocumento,Boolean envioPromociones,String contrasena){
        this.email = email;
        this.tipoDocumento = tipoDocumento;
        this.numeroDocumento = numeroDocumento;
        this.envioPromociones = envioPromociones;
        this.contrasena = contrasena;
    }

    public String getContrasena() {
        return contrasena;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEnvioPromociones() {
        return envioPromociones;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnvioPromociones(Boolean envioPromociones) {
        this.envioPromociones = envioPromociones;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }
}
