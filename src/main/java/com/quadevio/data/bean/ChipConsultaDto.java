/*
 * Bean for a reply holding an audit response, a boolean flag and an optional nested
 * BloqueoReposicionDto of display fields (two Boolean switches and four strings), each mapped by
 * Gson SerializedName keys.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ChipConsultaDto {
    @SerializedName("auditResponse")
    @Expose
    private AuditResponseDto auditResponse;

    /**
     * The key bloqueoReposicion maps to a field with a Dto suffix, and the accessor names follow
     * the field rather than the key.
     */
    @SerializedName("bloqueoReposicion")
    private BloqueoReposicionDto bloqueoReposicionDto;

    /**
     * Primitive boolean: a missing key leaves false, the same as an explicit false.
     */
    @SerializedName("flagBloqueoReposicion")
    private boolean flagBloqueoReposicion;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public BloqueoReposicionDto getBloqueoReposicionDto() {
        return bloqueoReposicionDto;
    }

    public boolean getFlagBloqueoReposicion() {
        return flagBloqueoReposicion;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setBloqueoReposicionDto(BloqueoReposicionDto bloqueoReposicionDto) {
        this.bloqueoReposicionDto = bloqueoReposicionDto;
    }

    public void setFlagBloqueoReposicion(boolean flagBloqueoReposicion) {
        this.flagBloqueoReposicion = flagBloqueoReposicion;
    }

    static public class BloqueoReposicionDto {
        @SerializedName("boton")
        private Boolean boton;
        @SerializedName("clarobot")
        private Boolean clarobot;
        @SerializedName("descripcion")
        private String descripcion;
        @SerializedName("grupo")
        private String grupo;
        @SerializedName("imagen")
        private String imagen;
        @SerializedName("titulo")
        private String titulo;

        /**
         * Boxed Boolean may be null when the key is absent, so unboxing boton or clarobot into a
         * boolean throws NullPointerException.
         */
        public Boolean getBoton() { return boton; }

        public Boolean getClarobot() { return clarobot; }

        public String getDescripcion() { return descripcion; }

        public String getGrupo() { return grupo; }

        public String getImagen() { return imagen; }

        public String getTitulo() { return titulo; }

        public void setBoton(Boolean boton) { this.boton = boton; }

        public void setClarobot(Boolean clarobot) { this.clarobot = clarobot; }

        public void setDescripcion(String descripcion) { this.descripcion = descripcion; }

        public void setGrupo(String grupo) { this.grupo = grupo; }

        public void setImagen(String imagen) { this.imagen = imagen; }

        public void setTitulo(String titulo) { this.titulo = titulo; }
    }
}
