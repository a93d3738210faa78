/*
 * Wraps a receipt payment and a payment start under the JSON keys pagosRecibos and inicioPago for
 * one request body.
 */
package com.quadevio.data.bean.requestMCPagos;

import com.google.gson.annotations.SerializedName;

public class RequestMicroservicioIniciaPago {

	@SerializedName("pagosRecibos")
	PagoRecibos pagoRecibos;
	
	@SerializedName("inicioPago")
	InicioPago  iniciaPago;

	public RequestMicroservicioIniciaPago(PagoRecibos pagoRecibos, InicioPago iniciaPago) {
		super();
		this.pagoRecibos = pagoRecibos;
		this.iniciaPago = iniciaPago;
	}

	/**
	 * Returns only the receipt payment part, exposed under the name body.
	 */
	public PagoRecibos getBody() {
		return pagoRecibos;
	}

	public void setBody(PagoRecibos pagoRecibos) {
		this.pagoRecibos = pagoRecibos;
	}
	
	
	
}
