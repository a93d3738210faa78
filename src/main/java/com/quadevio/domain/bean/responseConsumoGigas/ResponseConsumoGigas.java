/*
 * Models a data-consumption history response: a top-level audit block plus a HistorialMegas
 * summary whose Consumo list holds per-date entries. No field here has @SerializedName, so any
 * name-based mapping depends on the field names themselves, and renaming a field changes the key
 * it matches.
 */
package com.quadevio.domain.bean.responseConsumoGigas;

import java.util.List;

public class ResponseConsumoGigas {

	/**
	 * Both top-level fields start as null, so check each one before dereferencing it.
	 */
	private HistorialMegas historialMegas;

	private AuditResponse auditResponse;

	public AuditResponse getAuditResponse(){
		return auditResponse;
	}

	public HistorialMegas getHistorialMegas(){
		return historialMegas;
	}

	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	public void setHistorialMegas(HistorialMegas historialMegas) {
		this.historialMegas = historialMegas;
	}

	/**
	 * Static nested, as are AuditResponse and Consumo, so each can be built on its own with new
	 * ResponseConsumoGigas.HistorialMegas().
	 */
	public static class HistorialMegas{

		private String datosPlan;

		private String descripcionPlan;

		/**
		 * tope, total and promedio are plain strings with no parsing or validation. Any arithmetic
		 * must first parse them and must handle a null or non-numeric value.
		 */
		private String tope;

		private String total;

		private String promedio;

		private String unidad;

		private String mensaje;

		/**
		 * Stored and returned as the same reference, and null until set, so iterate only after a
		 * null check.
		 */
		private List<Consumo> consumos;

		public List<Consumo> getConsumos(){
			return consumos;
		}

		public String getDatosPlan(){
			return datosPlan;
		}

		public String getDescripcionPlan(){
			return descripcionPlan;
		}

		public String getMensaje(){
			return mensaje;
		}

		public String getPromedio(){
			return promedio;
		}

		public String getTope(){
			return tope;
		}

		public String getTotal(){
			return total;
		}

		public String getUnidad(){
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
	 * Has the same five string fields as the audit classes in the other response beans, but it is
	 * a separate type, so values cannot be assigned across them.
	 */
	public static class AuditResponse{

		private String codigoRespuesta;

		private String descripcionRespuesta;

		private String fecha;

		private String idTransaccion;

		private String metodo;

		public String getCodigoRespuesta(){
			return codigoRespuesta;
		}

		public String getDescripcionRespuesta(){
			return descripcionRespuesta;
		}

		public String getFecha(){
			return fecha;
		}

		public String getIdTransaccion(){
			return idTransaccion;
		}

		public String getMetodo(){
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

	/**
	 * Each entry carries two date strings, fecha and fechaHistorial, both unparsed. Nothing in
	 * this class relates one to the other.
	 */
	public static class Consumo{

		private String fecha;

		private String fechaHistorial;

		private String unidad;

		private String valor;

		/**
		 * Also a string, so a value such as "45.5" must be parsed before it can be used as a
		 * number. No range is enforced.
		 */
		private String porcentajeConsumido;

		public String getFecha(){
			return fecha;
		}

		public String getFechaHistorial(){
			return fechaHistorial;
		}

		public String getPorcentajeConsumido(){
			return porcentajeConsumido;
		}

		public String getUnidad(){
			return unidad;
		}

		public String getValor(){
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
}
