/*
 * Serializable holder for a payment check result: audit data, an email, a cut-off time string, a
 * total amount and a list of paid documents. Each paid document is a DocumentoPagado with its own
 * amount, name and number. Amounts and times are kept as text, and nothing here parses or
 * validates them.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the AuditResponse and the List it holds are
 * themselves serializable at run time.
 */
public class ValidaPago implements Serializable{

    private AuditResponse auditResponse;
    private String correo;
    private List<DocumentoPagado> documentosPagados;
    private String horaTopeActualizacion;
    /**
     * Kept as a String, so no numeric rounding or parsing happens in this class.
     */
    private String montoTotal;
    
    public AuditResponse getAuditResponse() {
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

    public void setAuditResponse(AuditResponse auditResponse) {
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
     * Static nested class, so DocumentoPagado objects can be created without a ValidaPago
     * instance. It implements Serializable so the list can be written along with its parent.
     */
    public static class DocumentoPagado implements Serializable {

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
