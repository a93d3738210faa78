/*
 * Serializable bean carrying an AuditResponse, a resultado string and a TextoConfirmacion; it only
 * stores and returns what its setters receive, with no checks.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class ActualizarConsumoMegas implements Serializable{

	private AuditResponse auditResponse;
	
	private String resultado;
	
	/**
	 * The field name is plural while the type is singular; the getter and setter follow the field,
	 * so under JavaBeans naming the property is textosConfirmacion.
	 */
	private TextoConfirmacion textosConfirmacion;

	public AuditResponse getAuditResponse() {
		return auditResponse;
	}

	public String getResultado() {
		return resultado;
	}

	public TextoConfirmacion getTextosConfirmacion() {
		return textosConfirmacion;
	}

	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public void setTextosConfirmacion(TextoConfirmacion textosConfirmacion) {
		this.textosConfirmacion = textosConfirmacion;
	}
}
