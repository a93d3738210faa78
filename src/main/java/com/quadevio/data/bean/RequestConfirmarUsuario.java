/*
 * Request body whose five fields are all supplied in one constructor call, each marked @Expose and
 * bound by Gson @SerializedName to a JSON key equal to its field name. There is no no-argument
 * constructor, so instances are made through that constructor; the setters can still replace any
 * field afterwards.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class RequestConfirmarUsuario {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("tipoDocumento")
    private String tipoDocumento;
    @Expose
    @SerializedName("numeroDocumento")
    private String numeroDocumento;
    @Expose
    @SerializedName("envioPromociones")
    private Boolean envioPromociones;
    @Expose
    @SerializedName("contrasena")
    private String contrasena;

    /**
     * Takes the values in the order email, tipoDocumento, numeroDocumento, envioPromociones,
     * contrasena. The two adjacent document Strings have the same type, so swapping them still
     * compiles.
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
