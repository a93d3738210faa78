/*
 * Mutable holder that pairs an AuditResponse with a list of Sucursal entries. The getter hands
 * back the stored list reference itself, so callers share it with this object.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class ServiciosLineas {
	private AuditResponse auditResponse;
	private List<Sucursal> sucursales;
	public AuditResponse getAuditResponse() {
		return auditResponse;
	}
	public List<Sucursal> getSucursales() {
		return sucursales;
	}
	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}
	public void setSucursales(List<Sucursal> sucursales) {
		this.sucursales = sucursales;
	}
	
}
