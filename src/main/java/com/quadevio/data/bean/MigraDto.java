/*
 * Plain carrier for five string values (identificador, id, tipo, canal and message) that Gson
 * reads from or writes to JSON under those same key names through the SerializedName annotations.
 * A key absent from the JSON leaves its field null.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


public class MigraDto {

	@SerializedName("identificador")
	private String identificador;

	@SerializedName("id")
	private String id;

	@SerializedName("tipo")
	private String tipo;

	@SerializedName("canal")
	private String canal;

	@SerializedName("message")
	private String message;

	public String getCanal() {
		return canal;
	}

	public String getId() {
		return id;
	}

	public String getIdentificador() {
		return identificador;
	}

	public String getMessage() {
		return message;
	}

	public String getTipo() {
		return tipo;
	}

	public void setCanal(String canal) {
		this.canal = canal;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
