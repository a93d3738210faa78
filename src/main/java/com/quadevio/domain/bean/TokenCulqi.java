/*
 * Holds a token record: an email, a creation value, an id, an object label and card details. The
 * card details are kept in the nested Tarjeta type. Each field is null, or 0 for the int, until
 * its setter runs.
 */
package com.quadevio.domain.bean;

public class TokenCulqi {

    private String correo_electronico;
    /**
     * Stored as a 32-bit int, so it can hold values only up to Integer.MAX_VALUE.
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
     * Tarjeta is an inner, non-static class. A Tarjeta can only be created through an existing
     * TokenCulqi instance, as in token.new Tarjeta(). Creating it from outside without one does
     * not compile.
     */
    public class Tarjeta{
        private String apellido;
        private String bin;
        private String marca;
        private String nombre;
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
