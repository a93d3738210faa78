/*
 * Carries an AuditResponseDto, an email, a list of DocumentoPagado entries and two text fields,
 * horaTopeActualizacion and montoTotal. Every value is a plain string or reference, stored and
 * returned without parsing, and the list is the caller's own reference.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.List;

public class ValidaPagoDto {

    private AuditResponseDto auditResponse;

    private String correo;

    private List<DocumentoPagado> documentosPagados;

    /**
     * Kept as an unparsed string, so any time format or zone handling falls to the caller.
     */
    private String horaTopeActualizacion;

    /**
     * Text, not a number; nothing here checks it against the sum of the DocumentoPagado monto
     * values.
     */
    private String montoTotal;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public String getCorreo() {
        return correo;
    }

    public List<DocumentoPagado> getDocumentosPagados() {
        return documentosPagados;
    }

    public String getHoraTopeActualizacion() {
        return horaTopeActualizacion;
    }

    public String getMontoTotal() {
        return montoTotal;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setDocumentosPagados(List<DocumentoPagado> documentosPagados) {
        this.documentosPagados = documentosPagados;
    }

    public void setHoraTopeActualizacion(String horaTopeActualizacion) {
        this.horaTopeActualizacion = horaTopeActualizacion;
    }

    public void setMontoTotal(String montoTotal) {
        this.montoTotal = montoTotal;
    }

    /**
     * Non-static inner class: build it through a ValidaPagoDto instance, as in pago.new
     * DocumentoPagado(); its three fields are unvalidated strings.
     */
    public class DocumentoPagado {

        private String monto;

        private String nombre;

        private String numero;

        public String getMonto() {
            return monto;
        }

        public String getNombre() {
            return nombre;
        }

        public String getNumero() {
            return numero;
        }

        public void setMonto(String monto) {
            this.monto = monto;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }
    }
}
