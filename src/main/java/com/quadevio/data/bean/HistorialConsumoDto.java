/*
 * Models a consumption history response: an audit block plus a history with per-application usage,
 * unlimited apps, summary rows and minimum and maximum values. The whole tree implements
 * Serializable, so a HistorialConsumoDto and its nested objects can be written with Java
 * serialization; the lists are typed as ArrayList, which is itself serializable. HistorialConsumo,
 * Aplicacion and Resumen are static nested classes and stand alone, while AuditResponse is an
 * inner class tied to an enclosing instance. Nothing validates values, and numeric-looking fields
 * such as maximo, minimo and porcentajeDisponible are kept as strings.
 */
package com.quadevio.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HistorialConsumoDto implements Serializable {

    /**
     * Its type is the inner AuditResponse below, not the obtenerdetalleservicios audit class.
     */
    private AuditResponse auditResponse;
    private HistorialConsumo historialConsumo;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public HistorialConsumo getHistorialConsumo() {
        return historialConsumo;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setHistorialConsumo(HistorialConsumo historialConsumo) {
        this.historialConsumo = historialConsumo;
    }

    /**
     * Because this class is static, it can be created with new
     * HistorialConsumoDto.HistorialConsumo() and serialized without an outer object.
     */
    public static class HistorialConsumo implements Serializable {

        private ArrayList<Aplicacion> aplicacion;
        /**
         * This shares the Aplicacion type with aplicacion, so both lists carry a name, percentage,
         * total and image URL per entry.
         */
        private ArrayList<Aplicacion> appsIlimitadas;
        private ArrayList<Resumen> resumen;
        /**
         * Both values are strings, so comparing maximo with minimo needs parsing first; compared
         * as text, "9" sorts after "10".
         */
        private String maximo;
        private String minimo;

        public ArrayList<Aplicacion> getAplicacion() {
            return aplicacion;
        }

        public ArrayList<Aplicacion> getAppsIlimitadas() {
            return appsIlimitadas;
        }

        public String getMaximo() {
            return maximo;
        }

        public String getMinimo() {
            return minimo;
        }

        public ArrayList<Resumen> getResumen() {
            return resumen;
        }

        public void setAplicacion(ArrayList<Aplicacion> aplicacion) {
            this.aplicacion = aplicacion;
        }

        public void setAppsIlimitadas(ArrayList<Aplicacion> appsIlimitadas) {
            this.appsIlimitadas = appsIlimitadas;
        }

        public void setMaximo(String maximo) {
            this.maximo = maximo;
        }

        public void setMinimo(String minimo) {
            this.minimo = minimo;
        }

        public void setResumen(ArrayList<Resumen> resumen) {
            this.resumen = resumen;
        }
    }

    public static class Aplicacion implements Serializable {

        private String nombre;
        /**
         * This is a primitive int, so an unset or missing percentage reads 0, while the other
         * Aplicacion fields read null.
         */
        private int porcentaje;
        /**
         * Total consumption is kept as text, unlike porcentaje, so any unit or formatting is kept
         * verbatim.
         */
        private String totalconsumo;
        private String urlimage;

        public String getNombre() {
            return nombre;
        }

        public int getPorcentaje() {
            return porcentaje;
        }

        public String getTotalconsumo() {
            return totalconsumo;
        }

        public String getUrlimage() {
            return urlimage;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setPorcentaje(int porcentaje) {
            this.porcentaje = porcentaje;
        }

        public void setTotalconsumo(String totalconsumo) {
            this.totalconsumo = totalconsumo;
        }

        public void setUrlimage(String urlimage) {
            this.urlimage = urlimage;
        }
    }

    public static class Resumen implements Serializable {

        private String detalle;
        private String servicio;
        private String valor;
        /**
         * The percentage is kept as a string here, unlike Aplicacion.porcentaje, which is an int.
         */
        private String porcentajeDisponible;

        public String getDetalle() {
            return detalle;
        }

        public String getPorcentajeDisponible() {
            return porcentajeDisponible;
        }

        public String getServicio() {
            return servicio;
        }

        public String getValor() {
            return valor;
        }

        public void setDetalle(String detalle) {
            this.detalle = detalle;
        }

        public void setPorcentajeDisponible(String porcentajeDisponible) {
            this.porcentajeDisponible = porcentajeDisponible;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * This class is inner, not static. Serializing an AuditResponse therefore also serializes the
     * HistorialConsumoDto that encloses it, and outside code builds one as dto.new
     * AuditResponse().
     */
    public class AuditResponse implements Serializable {

        private String codigoRespuesta;
        private String descripcionRespuesta;
        private String fecha;
        private String idTransaccion;
        private String metodo;
        /**
         * Unlike the audit classes in ErrorPagoDto and GeneraOperacionDto, this one adds msisdn as
         * a seventh field.
         */
        private String msisdn;
        private String servicio;

        public AuditResponse() {
        }

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getDescripcionRespuesta() {
            return descripcionRespuesta;
        }

        public String getFecha() {
            return fecha;
        }

        public String getIdTransaccion() {
            return idTransaccion;
        }

        public String getMetodo() {
            return metodo;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getServicio() {
            return servicio;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setDescripcionRespuesta(String descripcionRespuesta) {
            this.descripcionRespuesta = descripcionRespuesta;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setIdTransaccion(String idTransaccion) {
            this.idTransaccion = idTransaccion;
        }

        public void setMetodo(String metodo) {
            this.metodo = metodo;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }
    }


}
