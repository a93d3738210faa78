/*
 * Collects the details of a service line: service and emergency status, branch balances, fixed
 * charge, billing cycle, update date, plan details, service-detail blocks, additional and included
 * services, two flags and an AuditResponse. Every list field starts null, so readers must check
 * for null before iterating. The nested EstadoServicio describes a status with a title, message,
 * detail, state, payments flag, image URL and an optional BotonAdicional that pairs button text
 * with a URL. Values are passed through as given; nothing here computes or validates them.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class ObtenerDetalle {



    /**
     * Null until set; its type is the EstadoServicio nested in this class.
     */
    private EstadoServicio estadoServicio;

    private EstadoEmergencia estadoEmergencia;

    private List<SaldoSucursales> saldoSucursales = null;

    /**
     * Charge kept as text, so any arithmetic needs parsing first.
     */
    private String cargoFijo;

    private String cicloFacturacion;

    private String fechaActualizacion;

    private List<DetallePlan> detallePlan = null;

    private List<ListaDetalleServicio> listaDetalleServicio = null;

    /**
     * The element type is the ServicioAdicional nested in PostPago; like the other lists, the
     * field is null by default.
     */
    private List<PostPago.ServicioAdicional> listaServiciosAdicionales;

    private List<ListaServiciosIncluidos> listaServiciosIncluidos = null;

    private boolean flagNetflix;

    /**
     * Boolean field with an is prefix. Its accessors are isStateEmergency() and
     * setStateEmergency(), so bean introspection sees a property named stateEmergency.
     */
    private boolean isStateEmergency;

    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public String getCargoFijo() {
        return cargoFijo;
    }

    public String getCicloFacturacion() {
        return cicloFacturacion;
    }

    public List<DetallePlan> getDetallePlan() {
        return detallePlan;
    }

    public EstadoEmergencia getEstadoEmergencia() {
        return estadoEmergencia;
    }

    public EstadoServicio getEstadoServicio() {
        return estadoServicio;
    }

    public String getFechaActualizacion() {
        return fechaActualizacion;
    }

    public List<ListaDetalleServicio> getListaDetalleServicio() {
        return listaDetalleServicio;
    }

    public List<PostPago.ServicioAdicional> getListaServiciosAdicionales() {
        return listaServiciosAdicionales;
    }

    public List<ListaServiciosIncluidos> getListaServiciosIncluidos() {
        return listaServiciosIncluidos;
    }

    public List<SaldoSucursales> getSaldoSucursales() {
        return saldoSucursales;
    }

    public boolean isFlagNetflix() {
        return flagNetflix;
    }

    /**
     * Returns the value setStateEmergency last wrote, or false if it was never called.
     */
    public boolean isStateEmergency() {
        return isStateEmergency;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCargoFijo(String cargoFijo) {
        this.cargoFijo = cargoFijo;
    }

    public void setCicloFacturacion(String cicloFacturacion) {
        this.cicloFacturacion = cicloFacturacion;
    }

    public void setDetallePlan(List<DetallePlan> detallePlan) {
        this.detallePlan = detallePlan;
    }

    public void setEstadoEmergencia(EstadoEmergencia estadoEmergencia) {
        this.estadoEmergencia = estadoEmergencia;
    }

    public void setEstadoServicio(EstadoServicio estadoServicio) {
        this.estadoServicio = estadoServicio;
    }

    public void setFechaActualizacion(String fechaActualizacion) {
        this.fechaActualizacion = fechaActualizacion;
    }

    public void setFlagNetflix(boolean flagNetflix) {
        this.flagNetflix = flagNetflix;
    }

    public void setListaDetalleServicio(List<ListaDetalleServicio> listaDetalleServicio) {
        this.listaDetalleServicio = listaDetalleServicio;
    }

    public void setListaServiciosAdicionales(List<PostPago.ServicioAdicional> listaServiciosAdicionales) {
        this.listaServiciosAdicionales = listaServiciosAdicionales;
    }

    public void setListaServiciosIncluidos(List<ListaServiciosIncluidos> listaServiciosIncluidos) {
        this.listaServiciosIncluidos = listaServiciosIncluidos;
    }

    public void setSaldoSucursales(List<SaldoSucursales> saldoSucursales) {
        this.saldoSucursales = saldoSucursales;
    }

    /**
     * Writes the is-prefixed field. The parameter name differs from the field, so no this.
     * qualifier is needed.
     */
    public void setStateEmergency(boolean stateEmergency) {
        isStateEmergency = stateEmergency;
    }

    /**
     * Static nested, so it can be created without an ObtenerDetalle; holds a button's text and
     * target URL as Strings.
     */
    public static class BotonAdicional{

        private String texto;
        private String url;

        public String getTexto() {
            return texto;
        }

        public String getUrl() {
            return url;
        }

        public void setTexto(String texto) {
            this.texto = texto;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Static nested holder for one service status. Every field except botonAdicional is a String,
     * including flagPagos, so any yes/no reading of it is left to the caller.
     */
    public static class EstadoServicio {
        private String detalle;
        private String estado;
        private String flagPagos;
        private String mensaje;
        private String imageUrl;
        private String titulo;
        /**
         * Null when no extra button has been set.
         */
        private BotonAdicional botonAdicional;

        public BotonAdicional getBotonAdicional() {
            return botonAdicional;
        }

        public String getDetalle() {
            return detalle;
        }

        public String getEstado() {
            return estado;
        }

        public String getFlagPagos() {
            return flagPagos;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setBotonAdicional(BotonAdicional botonAdicional) {
            this.botonAdicional = botonAdicional;
        }

        public void setDetalle(String detalle) {
            this.detalle = detalle;
        }

        public void setEstado(String estado) {
            this.estado = estado;
        }

        public void setFlagPagos(String flagPagos) {
            this.flagPagos = flagPagos;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }


}
