/*
 * Holds one section: a title, a shared date string with a Boolean flag that goes with it, a list
 * of ItemDto entries and a list of message strings, each reached by a plain getter and setter.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

import java.util.List;

public class SeccionesDto {

	private String titulo;
	private String fechaGlobal;
	private Boolean flagFechaGlobal;
	/**
	 * Both lists start as null and are returned as stored, so an unset section yields null rather
	 * than an empty list.
	 */
	private List<ItemDto> items = null;
	private List<String> mensajes = null;
	
	public String getFechaGlobal() {
		return fechaGlobal;
	}
	public Boolean getFlagFechaGlobal() {
		return flagFechaGlobal;
	}
	public List<ItemDto> getItems() {
		return items;
	}
	public List<String> getMensajes() {
		return mensajes;
	}
	public String getTitulo() {
		return titulo;
	}
	public void setFechaGlobal(String fechaGlobal) {
		this.fechaGlobal = fechaGlobal;
	}
	public void setFlagFechaGlobal(Boolean flagFechaGlobal) {
		this.flagFechaGlobal = flagFechaGlobal;
	}
	public void setItems(List<ItemDto> items) {
		this.items = items;
	}
	public void setMensajes(List<String> mensajes) {
		this.mensajes = mensajes;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	
}
