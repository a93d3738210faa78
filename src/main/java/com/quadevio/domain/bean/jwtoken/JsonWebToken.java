/*
 * Carries a JWT string, a URL string and a nested audit record, all parsed from JSON by Gson. The
 * field auditResponse is read from the JSON key tokenNiubiz, so its Java name and its wire name
 * differ. The nested AuditResponse keeps the transaction id, date, response code, description and
 * method as plain strings.
 */
package com.quadevio.domain.bean.jwtoken;

import com.google.gson.annotations.SerializedName;


public class JsonWebToken {


	@SerializedName("tokenNiubiz")
	private AuditResponse auditResponse;

	@SerializedName("jwtToken")
	private String jwtToken;

	/**
	 * Static nested, so it can be created without a JsonWebToken instance. The date is kept as a
	 * raw string and is never parsed here.
	 */
	public static class AuditResponse {
		@SerializedName("idTransaccion")
		private String idTransaccion;

		@SerializedName("fecha")
		private String fecha;

		@SerializedName("codigoRespuesta")
		private String codigoRespuesta;

		@SerializedName("descripcionRespuesta")
		private String descripcionRespuesta;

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


	/**
	 * Like the other fields, it stays null when its key is missing from the JSON.
	 */
	@SerializedName("urlSeccion")
	private String urlSeccion;

	public String getJwtToken() {
		return jwtToken;
	}

	public void setJwtToken(String jwtToken) {
		this.jwtToken = jwtToken;
	}

	public AuditResponse getAuditResponse() {
		return auditResponse;
	}

	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	public String getUrlSeccion() {
		return urlSeccion;
	}

	public void setUrlSeccion(String urlSeccion) {
		this.urlSeccion = urlSeccion;
	}
}
