/*
 * Carries the result of a notifications check: an AuditResponse paired with a nested holder for a
 * single unread counter, both reached through plain accessors.
 */
package com.quadevio.domain.bean;

public class ValidaBandeja {
    private AuditResponse auditResponse;
    private Notificaciones notificaciones;

    public ValidaBandeja() {

    }

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public Notificaciones getNotificaciones() {
        return notificaciones;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setNotificaciones(Notificaciones notificaciones) {
        this.notificaciones = notificaciones;
    }

    public static class Notificaciones {

        /**
         * Read and written as contadorNoLeidas, so introspection-based mappers see a property name
         * different from this field; the counter defaults to 0.
         */
        private int contadorNoVistas;

        public Notificaciones() {

        }

        public int getContadorNoLeidas() {
            return contadorNoVistas;
        }

        public void setContadorNoLeidas(int contadorNoVistas) {
            this.contadorNoVistas = contadorNoVistas;
        }
    }

}
