/*
 * Serializable result of generating an operation: a display title and subtitle, an operation code,
 * a currency and a total amount, two key strings and a token URL, plus an audit record. Values are
 * stored and returned exactly as given, with no checks.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class GeneraOperacion implements Serializable {
	
	/**
	 * Resolves to the nested GeneraOperacion.AuditResponse declared below, because a member class
	 * shadows any type of the same name in the package.
	 */
	private AuditResponse auditResponse;
	private String titulo;
	private String subtitulo;
	private String codigoOperacion;
	private String moneda;
	/**
	 * Primitive double, so it reads 0.0 when never set; a missing amount cannot be told apart from
	 * a zero amount.
	 */
	private double montoTotal;
	/**
	 * Both key strings and urlToken pass through unchanged; nothing here reads or combines them.
	 */
	private String llavePublica;
	private String llavePrivada;
	private String urlToken;
	
	public AuditResponse getAuditResponse() {
		return auditResponse;
	}
	public String getCodigoOperacion() {
		return codigoOperacion;
	}
	public String getLlavePrivada() {
		return llavePrivada;
	}
	public String getLlavePublica() {
		return llavePublica;
	}
	public String getMoneda() {
		return moneda;
	}
	public double getMontoTotal() {
		return montoTotal;
	}
	
	
	public String getSubtitulo() {
		return subtitulo;
	}
	public String getTitulo() {
		return titulo;
	}
	public String getUrlToken() {
		return urlToken;
	}
	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}
	public void setCodigoOperacion(String codigoOperacion) {
		this.codigoOperacion = codigoOperacion;
	}
	public void setLlavePrivada(String llavePrivada) {
		this.llavePrivada = llavePrivada;
	}
	public void setLlavePublica(String llavePublica) {
		this.llavePublica = llavePublica;
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public void setMontoTotal(double montoTotal) {
		this.montoTotal = montoTotal;
	}
	
	
	public void setSubtitulo(String subtitulo) {
		this.subtitulo = subtitulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public void setUrlToken(String urlToken) {
		this.urlToken = urlToken;
	}

	
	/**
	 * Inner, not static: new instances need an enclosing GeneraOperacion. Its six String fields
	 * match ErrorPago.AuditResponse field for field, yet the two are unrelated types and cannot be
	 * assigned to each other.
	 */
	public class AuditResponse implements Serializable{
		private String codigoRespuesta;
		private String descripcionRespuesta;
		private String fecha;
		private String idTransaccion;
		private String metodo;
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
		public void setServicio(String servicio) {
			this.servicio = servicio;
		}	
		
		
	}

}
