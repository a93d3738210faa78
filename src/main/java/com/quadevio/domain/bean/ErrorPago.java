/*
 * Serializable error payload holding a title, a subtitle and an audit record. Inside this file the
 * audit type is the nested AuditResponse below, not the package-level one, because the member
 * class shadows it.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class ErrorPago implements Serializable{
	private AuditResponse auditResponse;
	private String titulo;
	private String subtitulo;
	
	public AuditResponse getAuditResponse() {
		return auditResponse;
	}

	public String getSubtitulo() {
		return subtitulo;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	public void setSubtitulo(String subtitulo) {
		this.subtitulo = subtitulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * Non-static inner class: creating one outside ErrorPago needs an enclosing instance
	 * (errorPago.new AuditResponse()), and Java serialization of it also writes that enclosing
	 * ErrorPago through its implicit outer reference.
	 */
	public class AuditResponse implements Serializable{
		/**
		 * Every field is a plain String, including fecha, so no date parsing or format checking
		 * happens here.
		 */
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
