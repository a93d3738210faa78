/*
 * Holds the detail of a customer's services as one mutable bean: an audit response, lists of
 * branch balances, plan details, service details, and included and additional services, plus
 * emergency and service status, an update date string and a Netflix flag. Every field is filled
 * and read only through its plain setter and getter, with no checks or copying, so callers share
 * the very list instances they pass in. The nested beans describe a service status, a button and
 * an additional service entry. The additional-services field and the status button are typed with
 * the CuentaPostpagoDto nested classes.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

import com.quadevio.data.bean.CuentaPostpagoDto;

import java.util.List;

public class ObtenerDetalleDto {

	   private AuditResponseDto auditResponse;
	   /**
	    * The explicit null matches Java's default. List getters return null, not an empty list,
	    * until a setter runs, so callers must check before iterating.
	    */
	   private List<SaldoSucursalesDto> saldoSucursales = null;
	   private List<DetallePlanDto> detallePlan = null;
	   private EstadoEmergenciaDto estadoEmergencia;
	   private EstadoServicioDto estadoServicio;
	   private List<ListaDetalleServicioDto> listaDetalleServicio = null;
	   private List<ListaServiciosIncluidosDto> listaServiciosIncluidos = null;
	   /**
	    * Typed with CuentaPostpagoDto's nested class, not the ServicioAdicionalDTO declared in
	    * this class, so values of the two types are not interchangeable.
	    */
	   private List<CuentaPostpagoDto.ServicioAdicionalDTO> listaServiciosAdicionales;
	   /**
	    * Kept as a raw string; this class neither parses nor checks its format.
	    */
	   private String fechaActualizacion;
	   /**
	    * Primitive, so it reads false until set, unlike the object-typed fields that start as
	    * null.
	    */
	   private boolean flagNetflix;
	   
	   
	   
	/**
	 * Non-static inner class, so building one in Java code needs an enclosing ObtenerDetalleDto,
	 * as in outer.new EstadoServicioDto(). It groups the status, texts, image link, an extra
	 * button and a payment flag.
	 */
	public class EstadoServicioDto {

	    private String estado;
	    private String detalle;
	    private String imageUrl;
	    private String titulo;
	    private String mensaje;
	    private CuentaPostpagoDto.BotonAdicionalDto botonAdicional;
	    /**
	     * Held as a string, not a boolean, so its meaning depends on the values callers store.
	     */
	    private String flagPagos;
	    
		public CuentaPostpagoDto.BotonAdicionalDto getBotonAdicional() {
			return botonAdicional;
		}
		public String getDetalle() {
			return detalle;
		}
		public String getEstado() {
			return estado;
		}
		public String getFlagPagos() {
			return flagPagos;
		}
		public String getImageUrl() {
			return imageUrl;
		}
		public String getMensaje() {
			return mensaje;
		}
		public String getTitulo() {
			return titulo;
		}
		public void setBotonAdicional(CuentaPostpagoDto.BotonAdicionalDto botonAdicional) {
			this.botonAdicional = botonAdicional;
		}
		public void setDetalle(String detalle) {
			this.detalle = detalle;
		}
		public void setEstado(String estado) {
			this.estado = estado;
		}
		public void setFlagPagos(String flagPagos) {
			this.flagPagos = flagPagos;
		}
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		public void setMensaje(String mensaje) {
			this.mensaje = mensaje;
		}
		public void setTitulo(String titulo) {
			this.titulo = titulo;
		}
	    
	    
	    
	}
	/**
	 * Static, so it can be created without an ObtenerDetalleDto. It holds a button's text and
	 * link.
	 */
	public static class BotonAdicionalDto {

		private String texto;
		private String url;
		
		public String getTexto() {
			return texto;
		}
		public String getUrl() {
			return url;
		}
		public void setTexto(String texto) {
			this.texto = texto;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}
	public AuditResponseDto getAuditResponse() {
		return auditResponse;
	}
	public List<DetallePlanDto> getDetallePlan() {
		return detallePlan;
	}

	public EstadoEmergenciaDto getEstadoEmergencia() {
		return estadoEmergencia;
	}

	public EstadoServicioDto getEstadoServicio() {
		return estadoServicio;
	}

	public String getFechaActualizacion() {
		return fechaActualizacion;
	}

	public List<ListaDetalleServicioDto> getListaDetalleServicio() {
		return listaDetalleServicio;
	}

	public List<CuentaPostpagoDto.ServicioAdicionalDTO> getListaServiciosAdicionales() {
		return listaServiciosAdicionales;
	}

	public List<ListaServiciosIncluidosDto> getListaServiciosIncluidos() {
		return listaServiciosIncluidos;
	}

	public List<SaldoSucursalesDto> getSaldoSucursales() {
		return saldoSucursales;
	}

	/**
	 * Uses the is prefix, the JavaBeans form for a primitive boolean getter.
	 */
	public boolean isFlagNetflix() {
		return flagNetflix;
	}
	public void setAuditResponse(AuditResponseDto auditResponse) {
		this.auditResponse = auditResponse;
	}
	public void setDetallePlan(List<DetallePlanDto> detallePlan) {
		this.detallePlan = detallePlan;
	}
	public void setEstadoEmergencia(EstadoEmergenciaDto estadoEmergencia) {
		this.estadoEmergencia = estadoEmergencia;
	}
	public void setEstadoServicio(EstadoServicioDto estadoServicio) {
		this.estadoServicio = estadoServicio;
	}
	public void setFechaActualizacion(String fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}
	public void setFlagNetflix(boolean flagNetflix) {
		this.flagNetflix = flagNetflix;
	}
	public void setListaDetalleServicio(List<ListaDetalleServicioDto> listaDetalleServicio) {
		this.listaDetalleServicio = listaDetalleServicio;
	}
	public void setListaServiciosAdicionales(List<CuentaPostpagoDto.ServicioAdicionalDTO> listaServiciosAdicionales) {
		this.listaServiciosAdicionales = listaServiciosAdicionales;
	}
	public void setListaServiciosIncluidos(List<ListaServiciosIncluidosDto> listaServiciosIncluidos) {
		this.listaServiciosIncluidos = listaServiciosIncluidos;
	}
	public void setSaldoSucursales(List<SaldoSucursalesDto> saldoSucursales) {
		this.saldoSucursales = saldoSucursales;
	}
	
	/**
	 * Static nested bean holding a button label, a link and an image link, each stored as given.
	 */
	public static  class ServicioAdicionalDTO {

		private String boton;
		private String url;
		private String urlImagen;
		
		
		public String getBoton() {
			return boton;
		}
		public String getUrl() {
			return url;
		}
		public String getUrlImagen() {
			return urlImagen;
		}
		public void setBoton(String boton) {
			this.boton = boton;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public void setUrlImagen(String urlImagen) {
			this.urlImagen = urlImagen;
		}
		
	}
}
