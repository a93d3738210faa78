/*
 * Holds a count, a list of Notificacion entries and an AuditResponseDto, each set and read through
 * plain accessors that do no validation or copying. Notificacion is a non-static inner class, so
 * each instance belongs to an enclosing BandejaNotificacionDto. Code outside this class must
 * create it as outer.new Notificacion().
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.ArrayList;

public class BandejaNotificacionDto {

    /**
     * Stored separately from the list, so nothing keeps it equal to listaNotificaciones.size().
     * Either value can be set without the other.
     */
    private int totalNotificaciones;
    /**
     * The setter stores the caller's list reference itself. Later changes to that list are visible
     * through getNotificacion, and the field stays null until set.
     */
    private ArrayList<Notificacion> listaNotificaciones;
    private AuditResponseDto auditResponse;


    public void setTotalNotificaciones(int totalNotificaciones) {
        this.totalNotificaciones = totalNotificaciones;
    }

    public void setNotificacion(ArrayList<Notificacion> listaNotificacion) {
        this.listaNotificaciones = listaNotificacion;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public int getTotalNotificaciones() {
        return totalNotificaciones;
    }

    public ArrayList<Notificacion> getNotificacion() {
        return listaNotificaciones;
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }


    /**
     * Every field starts as null or 0 until its setter runs. For example, getIdEstado() on a fresh
     * instance returns 0.
     */
    public class Notificacion {

        private int idNotificacion;
        private String titulo;
        private String cuerpo;
        private String seccion;
        private String fechaEnvio;
        private int idEstado;
        private String urlImagen;

        //region SETTERS
        public void setCuerpo(String cuerpo) {
            this.cuerpo = cuerpo;
        }

        public void setFechaEnvio(String fechaEnvio) {
            this.fechaEnvio = fechaEnvio;
        }

        public void setIdEstado(int idEstado) {
            this.idEstado = idEstado;
        }

        public void setIdNotificacion(int idNotificacion) {
            this.idNotificacion = idNotificacion;
        }

        public void setSeccion(String seccion) {
            this.seccion = seccion;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
        //endregion

        //region GETTERS
        public String getCuerpo() {
            return cuerpo;
        }

        public String getFechaEnvio() {
            return fechaEnvio;
        }

        public int getIdEstado() {
            return idEstado;
        }

        public int getIdNotificacion() {
            return idNotificacion;
        }

        public String getSeccion() {
            return seccion;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getUrlImagen() {
            return urlImagen;
        }
        //endregion

    }


}
