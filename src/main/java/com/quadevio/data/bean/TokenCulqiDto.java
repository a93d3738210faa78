/*
 * Mutable bean with snake_case fields and a nested Tarjeta of five string fields; the accessors
 * keep the underscored spelling, so getter names such as getCorreo_electronico follow the field
 * names exactly.
 */
package com.quadevio.data.bean;

public class TokenCulqiDto {

    private String correo_electronico;

    /**
     * Creation value held as a 32-bit int, 0 when absent; anything above 2147483647 cannot be
     * stored in it.
     */
    private int fecha_creacion;

    private String id;

    private String objeto;

    private Tarjeta tarjeta;

    public String getCorreo_electronico() {
        return correo_electronico;
    }

    public int getFecha_creacion() {
        return fecha_creacion;
    }

    public String getId() {
        return id;
    }

    public String getObjeto() {
        return objeto;
    }

    public Tarjeta getTarjeta() {
        return tarjeta;
    }

    public void setCorreo_electronico(String correo_electronico) {
        this.correo_electronico = correo_electronico;
    }

    public void setFecha_creacion(int fecha_creacion) {
        this.fecha_creacion = fecha_creacion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObjeto(String objeto) {
        this.objeto = objeto;
    }

    public void setTarjeta(Tarjeta tarjeta) {
        this.tarjeta = tarjeta;
    }

    /**
     * Non-static inner class, so it is created through a token instance, as in token.new
     * Tarjeta(); all five fields are strings with no validation.
     */
    public class Tarjeta {

        private String apellido;

        private String bin;

        private String marca;

        private String nombre;

        /**
         * Kept as a String, so leading zeros survive; no formatting or length check is applied
         * here.
         */
        private String numero;

        public String getApellido() {
            return apellido;
        }

        public String getBin() {
            return bin;
        }

        public String getMarca() {
            return marca;
        }

        public String getNombre() {
            return nombre;
        }

        public String getNumero() {
            return numero;
        }

        public void setApellido(String apellido) {
            this.apellido = apellido;
        }

        public void setBin(String bin) {
            this.bin = bin;
        }

        public void setMarca(String marca) {
            this.marca = marca;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }
    }
}
