package com.quadevio.data.bean;

import Z4.c_2;

/**
 * Five String fields, each null until set; every annotation value matches its field name exactly.
 */
public class MigraDto {

	@c_2("identificador")
	private String identificador;

	@c_2("id")
	private String id;

	@c_2("tipo")
	private String tipo;

	@c_2("canal")
	private String canal;

	@c_2("message")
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
