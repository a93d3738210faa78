/*
 * Holds the title and subtitle for a payment error, together with an audit response made of six
 * string fields. The audit type is an inner class of this DTO and is distinct from the other audit
 * classes of the same shape in this package, so their instances cannot be swapped.
 */
package com.quadevio.data.bean;

public class ErrorPagoDto {

    /**
     * It starts null, and nothing here fills it, so readers must handle a missing audit block.
     */
    private AuditResponse auditResponse;
    private String subtitulo;
    private String titulo;

    public ErrorPagoDto() {
    }

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * This is a non-static inner class, so creating one outside ErrorPagoDto needs an existing
     * outer instance, as in error.new AuditResponse().
     */
    public class AuditResponse {

        private String codigoRespuesta;
        private String descripcionRespuesta;
        /**
         * The date is kept as a raw string, and no date parsing or format check happens here.
         */
        private String fecha;
        private String idTransaccion;
        private String metodo;
        private String servicio;

        public AuditResponse() {
        }

        public String getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getDescripcionRespuesta() {
            return descripcionRespuesta;
        }

        public String getFecha() {
            return fecha;
        }

        public String getIdTransaccion() {
            return idTransaccion;
        }

        public String getMetodo() {
            return metodo;
        }

        public String getServicio() {
            return servicio;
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
