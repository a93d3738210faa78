/*
 * Pairs a registration flag with the shared AuditResponse type from the bean package. It is
 * Serializable, so an instance serializes whole only if its AuditResponse is serializable too.
 */
package com.quadevio.domain.bean.userdata;

import com.quadevio.domain.bean.AuditResponse;

import java.io.Serializable;

public class Userdata implements Serializable{

	/**
	 * A primitive boolean, so it reads false until it is set.
	 */
	private boolean flagRegistrado;
	private AuditResponse auditResponse;


	public boolean isFlagRegistrado(){
		return flagRegistrado;
	}

	public AuditResponse getAuditResponse(){
		return auditResponse;
	}

	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	public void setFlagRegistrado(boolean flagRegistrado) {
		this.flagRegistrado = flagRegistrado;
	}

}
