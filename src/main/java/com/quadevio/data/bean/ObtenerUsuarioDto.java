/*
 * Pairs an audit response with a user identification record, both held as nested objects.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.Expose;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ObtenerUsuarioDto {
	private AuditResponseDto auditResponse;
	/**
	 * Only this field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
	 * skips auditResponse. Without that option, the annotation has no effect.
	 */
	@Expose
	private DatoUsuarioDto identificadorUsuario;

	public AuditResponseDto getAuditResponse() {
		return this.auditResponse;
	}

	public DatoUsuarioDto getIdentificadorUsuario() {
		return this.identificadorUsuario;
	}

	public void setAuditResponse(AuditResponseDto auditResponse) {
		this.auditResponse = auditResponse;
	}

	public void setIdentificadorUsuario(DatoUsuarioDto identificadorUsuario) {
		this.identificadorUsuario = identificadorUsuario;
	}
}
