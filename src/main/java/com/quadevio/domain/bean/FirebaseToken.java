package com.quadevio.domain.bean;

public class FirebaseToken {
	
	/**
	 * Refers to the package-level AuditResponse, not the nested classes in ErrorPago or
	 * GeneraOperacion.
	 */
	private AuditResponse auditResponse;
	
	/**
	 * @return the auditResponse
	 */
	public AuditResponse getAuditResponse() {
		return auditResponse;
	}

	/**
	 * @param auditResponse the auditResponse to set
	 */
	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

}
