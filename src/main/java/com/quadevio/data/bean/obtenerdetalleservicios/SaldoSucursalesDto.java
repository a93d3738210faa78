/*
 * Describes one service's balance entry: a service name, title and subtitle, a SaldosDto balance,
 * an available percentage, a degradation block, flags for configuration error, unlimited and
 * contracted, and a package purchase offer. All state sits in private fields reached through plain
 * getters and setters that store references as given. The inner DegradacionDto carries consumed,
 * available and limit amounts as strings with a separate unit, plus its own state text, a message
 * and a double percentage.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

import com.quadevio.data.bean.CuentaPostpagoDto.CompraPaqueteDto;
import com.quadevio.data.bean.SaldosDto;

public class SaldoSucursalesDto {


	private String servicio;
	private String titulo;
	private String subtitulo;
	private SaldosDto saldos;
	/**
	 * Integer may be null, and unboxing it to int throws NullPointerException. DegradacionDto
	 * keeps a separate double with the same name, so a value like 37.5 there holds a fraction that
	 * this field cannot.
	 */
	private Integer porcentajeDisponible;
	private DegradacionDto degradacion;
	/**
	 * These Boolean wrappers start as null, so code reading them must null-check before using them
	 * as boolean, for example Boolean.TRUE.equals(getFlagIlimitado()).
	 */
	private Boolean flagErrorConfiguracion;
	private Boolean flagIlimitado;
	private Boolean contratado;
	private CompraPaqueteDto compraPaquete;
	
	
	
    /**
     * Non-static inner class, so outside instance code it is created with an enclosing
     * SaldoSucursalesDto, as in saldo.new DegradacionDto().
     */
    public class DegradacionDto {

		/**
		 * Amounts are strings and the unit is held apart, so no arithmetic is done on them here.
		 */
		private String consumido;
		private String disponible;
		private String estadoDegrada;
		private String limite;
		private String mensaje;
		/**
		 * Primitive double, so it reads 0.0 when never set.
		 */
		private double porcentajeDisponible;
		private String unidad;
		
		public String getConsumido() {
			return consumido;
		}
		public String getDisponible() {
			return disponible;
		}
		public String getEstadoDegrada() {
			return estadoDegrada;
		}
		public String getLimite() {
			return limite;
		}
		public String getMensaje() {
			return mensaje;
		}
		public double getPorcentajeDisponible() {
			return porcentajeDisponible;
		}
		public String getUnidad() {
			return unidad;
		}
		public void setConsumido(String consumido) {
			this.consumido = consumido;
		}
		public void setDisponible(String disponible) {
			this.disponible = disponible;
		}
		public void setEstadoDegrada(String estadoDegrada) {
			this.estadoDegrada = estadoDegrada;
		}
		public void setLimite(String limite) {
			this.limite = limite;
		}
		public void setMensaje(String mensaje) {
			this.mensaje = mensaje;
		}
		public void setPorcentajeDisponible(double porcentajeDisponible) {
			this.porcentajeDisponible = porcentajeDisponible;
		}
		public void setUnidad(String unidad) {
			this.unidad = unidad;
		}
    }

    
	public CompraPaqueteDto getCompraPaquete() {
		return compraPaquete;
	}

	public Boolean getContratado() {
		return contratado;
	}

	public DegradacionDto getDegradacion() {
		return degradacion;
	}

	public Boolean getFlagErrorConfiguracion() {
		return flagErrorConfiguracion;
	}

	public Boolean getFlagIlimitado() {
		return flagIlimitado;
	}

	public Integer getPorcentajeDisponible() {
		return porcentajeDisponible;
	}

	public SaldosDto getSaldos() {
		return saldos;
	}

	public String getServicio() {
		return servicio;
	}

	public String getSubtitulo() {
		return subtitulo;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setCompraPaquete(CompraPaqueteDto compraPaquete) {
		this.compraPaquete = compraPaquete;
	}

	public void setContratado(Boolean contratado) {
		this.contratado = contratado;
	}

	public void setDegradacion(DegradacionDto degradacion) {
		this.degradacion = degradacion;
	}

	public void setFlagErrorConfiguracion(Boolean flagErrorConfiguracion) {
		this.flagErrorConfiguracion = flagErrorConfiguracion;
	}

	public void setFlagIlimitado(Boolean flagIlimitado) {
		this.flagIlimitado = flagIlimitado;
	}

	public void setPorcentajeDisponible(Integer porcentajeDisponible) {
		this.porcentajeDisponible = porcentajeDisponible;
	}

	public void setSaldos(SaldosDto saldos) {
		this.saldos = saldos;
	}

	public void setServicio(String servicio) {
		this.servicio = servicio;
	}

	public void setSubtitulo(String subtitulo) {
		this.subtitulo = subtitulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	
	
}
