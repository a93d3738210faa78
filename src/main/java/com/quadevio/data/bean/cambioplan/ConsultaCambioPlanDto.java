/*
 * Carries the result of a plan-change query: an audit response, an error code, several messages, a
 * link to plan details, a flag and a label for a request button, and a list of plans. Each
 * accessor stores or returns its field directly, with no copy or check.
 * ConsultaCambioPlanResponseDtoMapper reads every getter, including those of each PlanDto in the
 * list, to build a ConsultaCambioPlan.
 */
package com.quadevio.data.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

import java.util.ArrayList;

/**
 * 
 * Clase ConsultaCambioPlanDto
 * 
 *
 */
public class ConsultaCambioPlanDto {

	/**
	 * The mapper does not reuse this object; it copies eight of its fields into a new domain
	 * AuditResponse.
	 */
	private AuditResponse auditResponse;
	private String codError;
	private String mensaje;
	private String mensajeUsuario;
	private String mensajeContratacionPlan;
	private String urlDetallePlanes;
	/**
	 * A primitive boolean, so it reads false until set and can never be null.
	 */
	private boolean flagBotonEnvioSolicitud;
	private String descripcionBoton;
	/**
	 * Stays null until setListaPlanes runs; the mapper turns a null list into an empty plan list.
	 */
	private ArrayList<PlanDto> listaPlanes;

	/**
	 * @return auditResponse
	 */
	public AuditResponse getAuditResponse() {
		return auditResponse;
	}

	/**
	 * @return codError
	 */
	public String getCodError() {
		return codError;
	}

	/**
	 * @return descripcionBoton
	 */
	public String getDescripcionBoton() {
		return descripcionBoton;
	}

	/**
	 * @return listaPlanes
	 */
	public ArrayList<PlanDto> getListaPlanes() {
		return listaPlanes;
	}

	/**
	 * @return mensaje
	 */
	public String getMensaje() {
		return mensaje;
	}

	/**
	 * @return mensajeContratacionPlan
	 */
	public String getMensajeContratacionPlan() {
		return mensajeContratacionPlan;
	}

	/**
	 * @return mensajeUsuario
	 */
	public String getMensajeUsuario() {
		return mensajeUsuario;
	}

	/**
	 * @return urlDetallePlanes
	 */
	public String getUrlDetallePlanes() {
		return urlDetallePlanes;
	}

	/**
	 * @return flagBotonEnvioSolicitud
	 */
	public boolean isFlagBotonEnvioSolicitud() {
		return flagBotonEnvioSolicitud;
	}

	/**
	 * @param auditResponse
	 */
	public void setAuditResponse(AuditResponse auditResponse) {
		this.auditResponse = auditResponse;
	}

	/**
	 * @param codError
	 */
	public void setCodError(String codError) {
		this.codError = codError;
	}

	/**
	 * @param descripcionBoton
	 */
	public void setDescripcionBoton(String descripcionBoton) {
		this.descripcionBoton = descripcionBoton;
	}

	/**
	 * @param flagBotonEnvioSolicitud
	 */
	public void setFlagBotonEnvioSolicitud(boolean flagBotonEnvioSolicitud) {
		this.flagBotonEnvioSolicitud = flagBotonEnvioSolicitud;
	}

	/**
	 * @param listaPlanes
	 */
	public void setListaPlanes(ArrayList<PlanDto> listaPlanes) {
		// Keeps the caller's list reference itself, so later changes to that list show through
		// getListaPlanes.
		this.listaPlanes = listaPlanes;
	}

	/**
	 * @param mensaje
	 */
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	/**
	 * @param mensajeContratacionPlan
	 */
	public void setMensajeContratacionPlan(String mensajeContratacionPlan) {
		this.mensajeContratacionPlan = mensajeContratacionPlan;
	}

	/**
	 * @param mensajeUsuario
	 */
	public void setMensajeUsuario(String mensajeUsuario) {
		this.mensajeUsuario = mensajeUsuario;
	}

	/**
	 * @param urlDetallePlanes
	 */
	public void setUrlDetallePlanes(String urlDetallePlanes) {
		this.urlDetallePlanes = urlDetallePlanes;
	}

	/**
	 * 
	 * Clase PlanDto
	 * 
	 *
	 */
	public class PlanDto {

		/**
		 * PlanDto is a non-static inner class, so each instance needs an enclosing
		 * ConsultaCambioPlanDto to be created; the mapper copies its three strings one to one into
		 * a ConsultaCambioPlan.Plan.
		 */
		private String codigoCombinacion;
		private String servicio;
		private String planContratar;

		/**
		 * @return codigoCombinacion
		 */
		public String getCodigoCombinacion() {
			return codigoCombinacion;
		}

		/**
		 * @return planContratar
		 */
		public String getPlanContratar() {
			return planContratar;
		}

		/**
		 * @return servicio
		 */
		public String getServicio() {
			return servicio;
		}

		/**
		 * @param codigoCombinacion
		 */
		public void setCodigoCombinacion(String codigoCombinacion) {
			this.codigoCombinacion = codigoCombinacion;
		}

		/**
		 * @param planContratar
		 */
		public void setPlanContratar(String planContratar) {
			this.planContratar = planContratar;
		}

		/**
		 * @param servicio
		 */
		public void setServicio(String servicio) {
			this.servicio = servicio;
		}
	}
}
