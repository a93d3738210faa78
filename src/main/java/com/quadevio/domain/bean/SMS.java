/*
 * Pairs a validity flag with an audit block for an SMS check. The audit block is the nested
 * AuditResponse declared here, whose six fields are all strings; fecha is among them and is kept
 * as unparsed text.
 */
package com.quadevio.domain.bean;

public class SMS {
    /**
     * Inside SMS, the simple name AuditResponse resolves to the nested SMS.AuditResponse, which
     * shadows any same-named class in the package.
     */
    private AuditResponse auditResponse;
    /**
     * The field is named isValid, but the accessors are isValid() and setValid. Bean-style tools
     * therefore see a property called valid, while field-based mappers use the key isValid.
     */
    private boolean isValid;

    public AuditResponse getAuditResponse() {
        return this.auditResponse;
    }

    public boolean isValid() {
        return this.isValid;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public static class AuditResponse {
        private String codigoRespuesta;
        private String descripcionRespuesta;
        private String fecha;
        private String idTransaccion;
        private String metodo;
        private String servicio;

        public String getCodigoRespuesta() {
            return this.codigoRespuesta;
        }

        public String getDescripcionRespuesta() {
            return this.descripcionRespuesta;
        }

        public String getFecha() {
            return this.fecha;
        }

        public String getIdTransaccion() {
            return this.idTransaccion;
        }

        public String getMetodo() {
            return this.metodo;
        }

        public String getServicio() {
            return this.servicio;
        }

        public void setCodigoRespuesta(String codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setDescripcionRespuesta(String descripcionRespuesta) {
            this.descripcionRespuesta = descripcionRespuesta;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setIdTransaccion(String idTransaccion) {
            this.idTransaccion = idTransaccion;
        }

        public void setMetodo(String metodo) {
            this.metodo = metodo;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }
    }
}
