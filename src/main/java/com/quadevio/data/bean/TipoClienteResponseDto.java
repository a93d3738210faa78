/*
 * Holds a customer-type reply: an audit block and a result block with msisdn, segment and client
 * type, all as Strings. Both nested types are static, so they can be built without an outer
 * instance and attached to it in any order. Parts never set stay null.
 */
package com.quadevio.data.bean;

public class TipoClienteResponseDto extends BaseResponseDto<TipoClienteResponseDto> {

	private AuditResponseDto auditResponse;
	private ResponseObtenerTipoClienteDto responseObtenerTipoCliente;

	/**
	 * The accessors are named getAuditResponseDto and setAuditResponseDto while the field is
	 * auditResponse, so under JavaBeans naming the property is auditResponseDto.
	 */
	public AuditResponseDto getAuditResponseDto() {
		return auditResponse;
	}

	public ResponseObtenerTipoClienteDto getResponseObtenerTipoCliente() {
		return responseObtenerTipoCliente;
	}

	public void setAuditResponseDto(AuditResponseDto auditResponse) {
		this.auditResponse = auditResponse;
	}

	public void setResponseObtenerTipoCliente(ResponseObtenerTipoClienteDto responseObtenerTipoCliente) {
		this.responseObtenerTipoCliente = responseObtenerTipoCliente;
	}

	/**
	 * Unlike the audit types in SugerenciaDto and UsuarioTokenInfoResponseDto, codigoRespuesta
	 * here is a String, so success checks compare text rather than numbers, and an unset code is
	 * null rather than 0.
	 */
	public static class AuditResponseDto {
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

	/**
	 * msisdn, segmentoCliente and tipoCliente are stored exactly as given, with no validation. An
	 * instance can be created on its own and passed to setResponseObtenerTipoCliente.
	 */
	public static class ResponseObtenerTipoClienteDto {
		private String msisdn;
		private String segmentoCliente;
		private String tipoCliente;

		public String getMsisdn() {
			return msisdn;
		}

		public String getSegmentoCliente() {
			return segmentoCliente;
		}

		public String getTipoCliente() {
			return tipoCliente;
		}

		public void setMsisdn(String msisdn) {
			this.msisdn = msisdn;
		}

		public void setSegmentoCliente(String segmentoCliente) {
			this.segmentoCliente = segmentoCliente;
		}

		public void setTipoCliente(String tipoCliente) {
			this.tipoCliente = tipoCliente;
		}
	}

}
