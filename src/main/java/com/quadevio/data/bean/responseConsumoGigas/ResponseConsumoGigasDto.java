/*
 * Maps a usage-history JSON response. The root holds an audit block and a historialMegas object,
 * which holds plan text, summary values and a list of Consumo records. Gson fills each field from
 * its @SerializedName key, and a missing key leaves that field null, so callers must check
 * historialMegas and consumos before reading them. Every quantity arrives as a String and must be
 * parsed by the caller before any arithmetic. The nested types are inner (non-static) classes, so
 * each instance is tied to an enclosing ResponseConsumoGigasDto.
 */
package com.quadevio.data.bean.responseConsumoGigas;

import com.google.gson.annotations.SerializedName;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.List;

public class ResponseConsumoGigasDto {
    
    /**
     * This field is typed with the imported AuditResponseDto, not the nested AuditResponse class
     * below, so edits to that nested class do not change how this key is parsed.
     */
    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;
    @SerializedName("historialMegas")
    private HistorialMegas historialMegas;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public HistorialMegas getHistorialMegas() {
        return historialMegas;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setHistorialMegas(HistorialMegas historialMegas) {
        this.historialMegas = historialMegas;
    }

    /**
     * Plan-level summary. promedio, tope and total are kept as text exactly as received: a total
     * of "3.5" stays the String "3.5" until a caller parses it.
     */
    public class HistorialMegas {

        /**
         * List order follows the JSON array. The field is null when the key is missing and an
         * empty list when the JSON holds [].
         */
        @SerializedName("consumos")
        private List<Consumo> consumos;
        @SerializedName("datosPlan")
        private String datosPlan;
        @SerializedName("descripcionPlan")
        private String descripcionPlan;
        @SerializedName("mensaje")
        private String mensaje;
        @SerializedName("promedio")
        private String promedio;
        @SerializedName("tope")
        private String tope;
        @SerializedName("total")
        private String total;
        /**
         * Unit for the plan-level values. Each Consumo also has its own unidad, and nothing here
         * requires the two to match.
         */
        @SerializedName("unidad")
        private String unidad;

        public List<Consumo> getConsumos() {
            return consumos;
        }

        public String getDatosPlan() {
            return datosPlan;
        }

        public String getDescripcionPlan() {
            return descripcionPlan;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getPromedio() {
            return promedio;
        }

        public String getTope() {
            return tope;
        }

        public String getTotal() {
            return total;
        }

        public String getUnidad() {
            return unidad;
        }

        public void setConsumos(List<Consumo> consumos) {
            this.consumos = consumos;
        }

        public void setDatosPlan(String datosPlan) {
            this.datosPlan = datosPlan;
        }

        public void setDescripcionPlan(String descripcionPlan) {
            this.descripcionPlan = descripcionPlan;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setPromedio(String promedio) {
            this.promedio = promedio;
        }

        public void setTope(String tope) {
            this.tope = tope;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }
    }

    /**
     * One history entry. fecha and fechaHistorial are two separate date strings that are not
     * parsed here, and valor and porcentajeConsumido are also plain text, so a percentage such as
     * "40" needs parsing before any comparison.
     */
    public class Consumo {

        @SerializedName("fecha")
        private String fecha;
        @SerializedName("fechaHistorial")
        private String fechaHistorial;
        @SerializedName("porcentajeConsumido")
        private String porcentajeConsumido;
        @SerializedName("unidad")
        private String unidad;
        @SerializedName("valor")
        private String valor;

        public String getFecha() {
            return fecha;
        }

        public String getFechaHistorial() {
            return fechaHistorial;
        }

        public String getPorcentajeConsumido() {
            return porcentajeConsumido;
        }

        public String getUnidad() {
            return unidad;
        }

        public String getValor() {
            return valor;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setFechaHistorial(String fechaHistorial) {
            this.fechaHistorial = fechaHistorial;
        }

        public void setPorcentajeConsumido(String porcentajeConsumido) {
            this.porcentajeConsumido = porcentajeConsumido;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Audit shape with code, description, date, transaction id and method, all Strings; Gson
     * leaves any key it does not find as null.
     */
    public class AuditResponse {

        @SerializedName("codigoRespuesta")
        private String codigoRespuesta;
        @SerializedName("descripcionRespuesta")
        private String descripcionRespuesta;
        @SerializedName("fecha")
        private String fecha;
        @SerializedName("idTransaccion")
        private String idTransaccion;
        @SerializedName("metodo")
        private String metodo;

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
    }
}
