/*
 * Holds the result of a plan change query: audit data, an error code, several user-facing
 * messages, a button label and flag, a details URL and a list of offered plans. Each plan is a
 * Plan entry holding a combination code, a plan to contract and a service. All values are set and
 * read through plain accessors without validation.
 */
package com.quadevio.domain.bean.cambioplan;

import com.quadevio.domain.bean.AuditResponse;

import java.util.ArrayList;

public class ConsultaCambioPlan {

    private AuditResponse auditResponse;
    private String codError;
    private String descripcionBoton;
    /**
     * A boolean field, so it defaults to false. The send-request flag therefore stays off unless
     * setFlagBotonEnvioSolicitud(true) is called.
     */
    private boolean flagBotonEnvioSolicitud;
    /**
     * Declared as the concrete ArrayList type, so setListaPlanes accepts only an ArrayList or a
     * subclass, not any List. It is null until set.
     */
    private ArrayList<Plan> listaPlanes;
    private String mensaje;
    private String mensajeContratacionPlan;
    private String mensajeUsuario;
    private String urlDetallePlanes;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public String getCodError() {
        return codError;
    }

    public String getDescripcionBoton() {
        return descripcionBoton;
    }

    /**
     * Returns the stored list itself rather than a copy. Adding or removing plans through the
     * result changes this object.
     */
    public ArrayList<Plan> getListaPlanes() {
        return listaPlanes;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getMensajeContratacionPlan() {
        return mensajeContratacionPlan;
    }

    public String getMensajeUsuario() {
        return mensajeUsuario;
    }

    public String getUrlDetallePlanes() {
        return urlDetallePlanes;
    }

    public boolean isFlagBotonEnvioSolicitud() {
        return flagBotonEnvioSolicitud;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCodError(String codError) {
        this.codError = codError;
    }

    public void setDescripcionBoton(String descripcionBoton) {
        this.descripcionBoton = descripcionBoton;
    }

    public void setFlagBotonEnvioSolicitud(boolean flagBotonEnvioSolicitud) {
        this.flagBotonEnvioSolicitud = flagBotonEnvioSolicitud;
    }

    /**
     * Stores the given reference as is. A later change to that list by the caller is seen here
     * too, and passing null leaves no list.
     */
    public void setListaPlanes(ArrayList<Plan> listaPlanes) {
        this.listaPlanes = listaPlanes;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setMensajeContratacionPlan(String mensajeContratacionPlan) {
        this.mensajeContratacionPlan = mensajeContratacionPlan;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        this.mensajeUsuario = mensajeUsuario;
    }

    public void setUrlDetallePlanes(String urlDetallePlanes) {
        this.urlDetallePlanes = urlDetallePlanes;
    }

    /**
     * Static nested class, so Plan objects can be built and added to listaPlanes without a
     * ConsultaCambioPlan instance.
     */
    public static class Plan {

        private String codigoCombinacion;
        private String planContratar;
        private String servicio;

        public String getCodigoCombinacion() {
            return codigoCombinacion;
        }

        public String getPlanContratar() {
            return planContratar;
        }

        public String getServicio() {
            return servicio;
        }

        public void setCodigoCombinacion(String codigoCombinacion) {
            this.codigoCombinacion = codigoCombinacion;
        }

        public void setPlanContratar(String planContratar) {
            this.planContratar = planContratar;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }
    }
}
