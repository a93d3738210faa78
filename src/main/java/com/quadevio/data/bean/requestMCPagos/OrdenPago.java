/*
 * Holds a payment order's currency, date, time, portal order number, payment method, amount and
 * purchase type, all as strings under matching Gson keys. It is filled through the constructor and
 * carried inside InicioPago.
 */
package com.quadevio.data.bean.requestMCPagos;

import com.google.gson.annotations.SerializedName;

public class OrdenPago {

	@SerializedName("moneda")
	private String moneda;
	@SerializedName("fecha")
	private String fecha;
	@SerializedName("numeroOrdenPortal")
	private String numeroOrdenPortal;
	@SerializedName("hora")
	private String hora;
	@SerializedName("medioPago")
	private String medioPago;
	/**
	 * The amount is a string, so this class neither parses it nor fixes its format or decimals.
	 * Callers decide the exact text that goes into the JSON.
	 */
	@SerializedName("monto")
	private String monto;
	@SerializedName("tipoCompra")
	private String tipoCompra;

	/**
	 * All seven parameters are strings in declaration order, so swapped arguments such as fecha
	 * and hora compile without error.
	 */
	public OrdenPago(String moneda, String fecha, String numeroOrdenPortal, String hora, String medioPago, String monto,
			String tipoCompra) {
		super();
		this.moneda = moneda;
		this.fecha = fecha;
		this.numeroOrdenPortal = numeroOrdenPortal;
		this.hora = hora;
		this.medioPago = medioPago;
		this.monto = monto;
		this.tipoCompra = tipoCompra;
	}
	public String getFecha() {
		return fecha;
	}
	public String getHora() {
		return hora;
	}
	public String getMedioPago() {
		return medioPago;
	}
	public String getMoneda() {
		return moneda;
	}
	public String getMonto() {
		return monto;
	}
	public String getNumeroOrdenPortal() {
		return numeroOrdenPortal;
	}
	public String getTipoCompra() {
		return tipoCompra;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public void setHora(String hora) {
		this.hora = hora;
	}
	public void setMedioPago(String medioPago) {
		this.medioPago = medioPago;
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public void setMonto(String monto) {
		this.monto = monto;
	}
	public void setNumeroOrdenPortal(String numeroOrdenPortal) {
		this.numeroOrdenPortal = numeroOrdenPortal;
	}
	public void setTipoCompra(String tipoCompra) {
		this.tipoCompra = tipoCompra;
	}
	
	
}
