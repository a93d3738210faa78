/*
 * Response type that extends BaseResponseDto, parameterized with itself, and adds its own
 * AuditResponse and a primitive validity flag. The nested AuditResponse is a non-static inner
 * class with six String fields; it has servicio where the payments response's version has msisdn.
 * No field here carries @SerializedName or @Expose.
 */
package com.quadevio.data.bean;

public class SMSResponseDto extends BaseResponseDto<SMSResponseDto> {
    /**
     * Typed by this class's own nested AuditResponse, which is distinct from
     * ResponseMicroservicioPagosDto.AuditResponse and from AuditResponseDto, so values of those
     * types cannot be stored here.
     */
    private AuditResponse auditResponse;
    /**
     * The field isValid has accessors isValid() and setValid(), so bean-style tools see a property
     * named valid. As a primitive it starts false.
     */
    private boolean isValid;

    public SMSResponseDto() {
    }

    public AuditResponse getAuditResponse() {
        return this.auditResponse;
    }

    public boolean isValid() {
        return this.isValid;
    }

    /**
     * The parameter type is written out as SMSResponseDto.AuditResponse, the same type the getter
     * returns.
     */
    public void setAuditResponse(SMSResponseDto.AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Being non-static, it must be created from an existing response as response.new
     * AuditResponse().
     */
    public class AuditResponse {
        private String codigoRespuesta;
        private String descripcionRespuesta;
        private String fecha;
        private String idTransaccion;
        private String metodo;
        private String servicio;

        public AuditResponse() {
        }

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
