/*
 * Holds the audit block of a JSON response, read by Gson under the key auditResponse. Its code,
 * description, date, transaction id and method are all kept as strings. The accessors pass values
 * through unchanged and do no checking.
 */
package com.quadevio.domain.bean.responseCancelarSolicitud;

import com.google.gson.annotations.SerializedName;


public class ResponseCancelarSolicitud {

	@SerializedName("auditResponse")
	private AuditResponse auditResponse;

	public AuditResponse getAuditResponse(){
		return auditResponse;
	}

	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	/**
	 * Unlike the static nested AuditResponse in JsonWebToken, this is an inner class, so new needs
	 * an enclosing ResponseCancelarSolicitud. The two classes share the same JSON keys but are
	 * distinct types and cannot be assigned to each other.
	 */
	public class AuditResponse{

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
}
