/*
 * Returns an AuditResponseDto alongside a Notificaciones block that carries one int counter, which
 * is 0 when unset.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ValidaBandejaDto {

    private AuditResponseDto auditResponse;

    private Notificaciones notificaciones;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public Notificaciones getNotificaciones() {
        return notificaciones;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setNotificaciones(Notificaciones notificaciones) {
        this.notificaciones = notificaciones;
    }

    public class Notificaciones {

        private int contadorNoVistas;

        /**
         * The accessors are named ContadorNoLeidas but read and write contadorNoVistas, so a
         * field-based mapper uses contadorNoVistas while an accessor-based one uses
         * contadorNoLeidas.
         */
        public int getContadorNoLeidas() {
            return contadorNoVistas;
        }

        public void setContadorNoLeidas(int contadorNoVistas) {
            this.contadorNoVistas = contadorNoVistas;
        }
    }
}
