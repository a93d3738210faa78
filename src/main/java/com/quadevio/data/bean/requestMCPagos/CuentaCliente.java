/*
 * Holds the customer account data sent as Gson JSON in a payment start request: names and
 * surnames, business name, document type and number, mobile number, email, IP, customer id and
 * customer type. The constructor takes all ten values at once, and the setters can overwrite them
 * later. Each field carries a SerializedName equal to its own name, so the JSON keys stay fixed
 * even if a field is renamed.
 */
package com.quadevio.data.bean.requestMCPagos;

import com.google.gson.annotations.SerializedName;

public class CuentaCliente {

	/**
	 * Gson writes and reads the key given here, not the field name.
	 */
	@SerializedName("razonSocial")
	private String razonSocial;
	@SerializedName("nroIp")
	private String nroIp;
	@SerializedName("correo")
	private String correo;
	@SerializedName("tipoDoc")
	private String tipoDoc;
	@SerializedName("numDoc")
	private String numDoc;
	@SerializedName("celular")
	private String celular;
	@SerializedName("customerId")
	private String customerId;
	@SerializedName("apellidos")
	private String apellidos;
	@SerializedName("tipoCliente")
	private String tipoCliente;
	@SerializedName("nombres")
	private String nombres;
	
	
	
	
	/**
	 * Parameters follow the field declaration order. All ten are strings, so the compiler cannot
	 * catch two swapped arguments, such as tipoDoc and numDoc. Nothing is checked, so nulls are
	 * stored as given.
	 */
	public CuentaCliente(String razonSocial, String nroIp, String correo, String tipoDoc, String numDoc, String celular,
			String customerId, String apellidos, String tipoCliente, String nombres) {
		super();
		this.razonSocial = razonSocial;
		this.nroIp = nroIp;
		this.correo = correo;
		this.tipoDoc = tipoDoc;
		this.numDoc = numDoc;
		this.celular = celular;
		this.customerId = customerId;
		this.apellidos = apellidos;
		this.tipoCliente = tipoCliente;
		this.nombres = nombres;
	}
	public String getApellidos() {
		return apellidos;
	}
	public String getCelular() {
		return celular;
	}
	public String getCorreo() {
		return correo;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getNombres() {
		return nombres;
	}
	public String getNroIp() {
		return nroIp;
	}
	public String getNumDoc() {
		return numDoc;
	}
	public String getRazonSocial() {
		return razonSocial;
	}
	public String getTipoCliente() {
		return tipoCliente;
	}
	public String getTipoDoc() {
		return tipoDoc;
	}
	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}
	public void setCelular(String celular) {
		this.celular = celular;
	}
	public void setCorreo(String correo) {
		this.correo = correo;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setNombres(String nombres) {
		this.nombres = nombres;
	}
	public void setNroIp(String nroIp) {
		this.nroIp = nroIp;
	}
	public void setNumDoc(String numDoc) {
		this.numDoc = numDoc;
	}
	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}
	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}
	
	
	
}
