/*
 * Describes one balance card for a service line: title and subtitle text, the Saldos totals, a
 * CompraPaquete and a nested Degradacion block. The flags and the available percentage are stored
 * as primitives but exposed through Boolean and Integer accessors. As a result, those getters
 * always return a non-null boxed value, and each matching setter unboxes its argument. Degradacion
 * keeps its amounts as strings and only its percentage as a number.
 */
package com.quadevio.domain.bean;

import com.quadevio.domain.bean.PostPago.CompraPaquete;

import java.io.Serializable;

public class SaldoSucursales implements Serializable {

    private CompraPaquete compraPaquete;
    private boolean contratado;
    private Degradacion degradacion;
    private boolean flagErrorConfiguracion;
    private boolean flagIlimitado;
    /**
     * A whole-number percentage, unlike the double percentage in Degradacion. For example, 42.7
     * there has no exact value here unless the caller rounds or truncates it.
     */
    private int porcentajeDisponible;
    private Saldos saldos;
    private String servicio;
    private String subtitulo;
    private String titulo;


    public CompraPaquete getCompraPaquete() {
        return compraPaquete;
    }

    /**
     * Autoboxes the primitive, so this getter never returns null; an unset flag reads as false.
     */
    public Boolean getContratado() {
        return contratado;
    }

    public Degradacion getDegradacion() {
        return degradacion;
    }

    public Boolean getFlagErrorConfiguracion() {
        return flagErrorConfiguracion;
    }

    public Boolean getFlagIlimitado() {
        return flagIlimitado;
    }

    /**
     * Returns 0 when never set, since the backing int defaults to zero.
     */
    public Integer getPorcentajeDisponible() {
        return porcentajeDisponible;
    }

    public Saldos getSaldos() {
        return saldos;
    }

    public String getServicio() {
        return servicio;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setCompraPaquete(CompraPaquete compraPaquete) {
        this.compraPaquete = compraPaquete;
    }

    /**
     * Unboxes its argument, so setContratado(null) throws NullPointerException. The other Boolean
     * and Integer setters of this class behave the same way.
     */
    public void setContratado(Boolean contratado) {
        this.contratado = contratado;
    }

    public void setDegradacion(Degradacion degradacion) {
        this.degradacion = degradacion;
    }

    public void setFlagErrorConfiguracion(Boolean flagErrorConfiguracion) {
        this.flagErrorConfiguracion = flagErrorConfiguracion;
    }

    public void setFlagIlimitado(Boolean flagIlimitado) {
        this.flagIlimitado = flagIlimitado;
    }

    public void setPorcentajeDisponible(Integer porcentajeDisponible) {
        this.porcentajeDisponible = porcentajeDisponible;
    }

    public void setSaldos(Saldos saldos) {
        this.saldos = saldos;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }


    /**
     * Consumed, available and limit amounts are strings with a separate unidad, so any arithmetic
     * on them needs parsing first. porcentajeDisponible is the only numeric field and defaults to
     * 0.0.
     */
    public static class Degradacion implements Serializable {
        private String consumido;
        private String disponible;
        private String estadoDegrada;
        private String limite;
        private String mensaje;
        private double porcentajeDisponible;
        private String unidad;

        public String getConsumido() {
            return this.consumido;
        }

        public String getDisponible() {
            return this.disponible;
        }

        public String getEstadoDegrada() {
            return this.estadoDegrada;
        }

        public String getLimite() {
            return this.limite;
        }

        public String getMensaje() {
            return this.mensaje;
        }

        public double getPorcentajeDisponible() {
            return this.porcentajeDisponible;
        }

        public String getUnidad() {
            return this.unidad;
        }

        public void setConsumido(String consumido) {
            this.consumido = consumido;
        }

        public void setDisponible(String disponible) {
            this.disponible = disponible;
        }

        public void setEstadoDegrada(String estadoDegrada) {
            this.estadoDegrada = estadoDegrada;
        }

        public void setLimite(String limite) {
            this.limite = limite;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setPorcentajeDisponible(double porcentajeDisponible) {
            this.porcentajeDisponible = porcentajeDisponible;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }
    }
}
