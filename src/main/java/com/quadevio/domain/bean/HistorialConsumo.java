/*
 * Serializable consumption-history result made of an audit record and a HistorialConsumoo payload.
 * The payload carries minimo and maximo as strings and three lists: applications and unlimited
 * applications, both of Aplicacion, plus summary rows of Resumen. Every nested type is static
 * except AuditResponse, which is an inner class tied to an enclosing HistorialConsumo.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HistorialConsumo implements Serializable{
	/**
	 * @return the auditResponse
	 */
	public AuditResponse getAuditResponse() {
		// These accessors come before the fields they use; Java allows this, and auditResponse is
		// declared a few lines below.
		return auditResponse;
	}

	/**
	 * @param auditResponse the auditResponse to set
	 */
	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	private AuditResponse auditResponse;
	/**
	 * Typed with the nested static class HistorialConsumoo, so a payload can be built without any
	 * outer object: new HistorialConsumo.HistorialConsumoo().
	 */
	private HistorialConsumoo historialConsumo;

	public HistorialConsumoo getHistorialConsumo() {
		return historialConsumo;
	}

	public void setHistorialConsumo(HistorialConsumoo historialConsumo) {
		this.historialConsumo = historialConsumo;
	}

	public static class HistorialConsumoo implements Serializable{
		private String maximo;
		private String minimo;

		/**
		 * Both lists hold Aplicacion, so entries in aplicacion and appsIlimitadas share one shape;
		 * each list stays null until it is set.
		 */
		private ArrayList<Aplicacion> aplicacion;
		private ArrayList<Aplicacion> appsIlimitadas;
		private ArrayList<Resumen> resumen;

		/**
		 * Getters and setters hand over the list objects themselves, with no copying, so a change
		 * made through a returned list shows up in this object.
		 */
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

	/**
	 * Unlike the AuditResponse classes in ErrorPago and GeneraOperacion, this one also carries
	 * msisdn; as an inner class it needs an enclosing HistorialConsumo to be created.
	 */
	public class AuditResponse implements Serializable {
		private String codigoRespuesta;
		private String descripcionRespuesta;
		private String fecha;
		private String idTransaccion;
		private String metodo;
		private String msisdn;
		private String servicio;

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

	public static class Aplicacion implements Serializable{
		private String nombre;
		private String urlimage;
		private String totalconsumo;
		/**
		 * Primitive int, so an unset percentage reads 0.
		 */
		private int porcentaje;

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

	public static class Resumen implements Serializable{

		/**
		 * Kept explicitly because declaring the four-argument constructor removes Java's implicit
		 * no-argument one, and new Resumen() would no longer compile without it.
		 */
		public Resumen() {
			super();
		}

		/**
		 * Sets all four fields at once; for example, new Resumen(servicio, 40, valor, detalle)
		 * yields getPorcentajeDisponible() == 40.
		 */
		public Resumen(String servicio, int porcentajeDisponible, String valor, String detalle) {
			super();
			this.servicio = servicio;
			this.porcentajeDisponible = porcentajeDisponible;
			this.valor = valor;
			this.detalle = detalle;
		}

		private String servicio;
		private int porcentajeDisponible;
		private String valor;
		private String detalle;

		public String getDetalle() {
			return detalle;
		}

		public int getPorcentajeDisponible() {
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

		public void setPorcentajeDisponible(int porcentajeDisponible) {
			this.porcentajeDisponible = porcentajeDisponible;
		}

		public void setServicio(String servicio) {
			this.servicio = servicio;
		}

		public void setValor(String valor) {
			this.valor = valor;
		}

	}
}
