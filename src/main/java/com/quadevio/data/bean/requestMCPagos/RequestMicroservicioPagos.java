/*
 * Builds a payments request body: the receipt payment under pagosRecibos, plus the document type
 * and number, the msisdn and a verificaPago string. All are set in the constructor and serialized
 * by Gson under the keys shown.
 */
package com.quadevio.data.bean.requestMCPagos;

import com.google.gson.annotations.SerializedName;

public class RequestMicroservicioPagos {

	/**
	 * Package-private, unlike the other fields. The JSON key is pagosRecibos, while the accessors
	 * call it body.
	 */
	@SerializedName("pagosRecibos")
	PagoRecibos pagoRecibos;
	@SerializedName("tipoDocumento")
	private String tipoDocumento;
	@SerializedName("numeroDocumento")
	private String numeroDocumento;
	@SerializedName("msisdn")
	private String msisdn;
	/**
	 * Held as a string, so this class puts no limit on its values.
	 */
	@SerializedName("verificaPago")
	private String verificaPago;
	
	
	
	public RequestMicroservicioPagos(PagoRecibos pagoRecibos,
			String tipoDocumento, String numeroDocumento, String msisdn,
			String verificaPago) {
		super();
		this.pagoRecibos = pagoRecibos;
		this.tipoDocumento = tipoDocumento;
		this.numeroDocumento = numeroDocumento;
		this.msisdn = msisdn;
		this.verificaPago = verificaPago;
	}
	public PagoRecibos getBody() {
		return pagoRecibos;
	}
	public String getMsisdn() {
		return msisdn;
	}
	public String getNumeroDocumento() {
		return numeroDocumento;
	}
	public String getTipoDocumento() {
		return tipoDocumento;
	}
	public String getVerificaPago() {
		return verificaPago;
	}
	public void setBody(PagoRecibos pagoRecibos) {
		this.pagoRecibos = pagoRecibos;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}
	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	public void setVerificaPago(String verificaPago) {
		this.verificaPago = verificaPago;
	}
	
	
}
