/*
 * Pairs a payment order with the customer account under the JSON keys ordenPago and cuentaCliente,
 * forming the inicioPago part of RequestMicroservicioIniciaPago.
 */
package com.quadevio.data.bean.requestMCPagos;

import com.google.gson.annotations.SerializedName;

public class InicioPago {

	@SerializedName("ordenPago")
	private OrdenPago ordenPago;
	@SerializedName("cuentaCliente")
	private CuentaCliente cuentaCliente;
	

	/**
	 * Stores both references without checks.
	 */
	public InicioPago(OrdenPago ordenPago, CuentaCliente cuentaCliente) {
		super();
		this.ordenPago = ordenPago;
		this.cuentaCliente = cuentaCliente;
	}
	public CuentaCliente getCuentaCliente() {
		return cuentaCliente;
	}
	public OrdenPago getOrdenPago() {
		return ordenPago;
	}
	public void setCuentaCliente(CuentaCliente cuentaCliente) {
		this.cuentaCliente = cuentaCliente;
	}
	public void setOrdenPago(OrdenPago ordenPago) {
		this.ordenPago = ordenPago;
	}
	
	
	
}
