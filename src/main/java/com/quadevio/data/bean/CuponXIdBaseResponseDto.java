/*
 * Pairs one Cupon with an audit block. Its AuditResponseDto is this class's own inner type,
 * separate from the obtenerdetalleservicios AuditResponseDto used by the other beans, so the two
 * cannot be assigned to each other even though the names match. The inner class is non-static, so
 * its instances need an enclosing CuponXIdBaseResponseDto.
 */
package com.quadevio.data.bean;

import com.quadevio.domain.bean.Cupon;

public class CuponXIdBaseResponseDto {

    private Cupon detallecupon;
    private AuditResponseDto auditResponse;

    public Cupon getDetallecupon() {
        return detallecupon;
    }

    /**
     * Despite the parameter name, this takes a single Cupon and stores it as detallecupon.
     */
    public void setDetallecupon(Cupon listaCupones) {
        this.detallecupon = listaCupones;
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    /**
     * Every field is null or 0 until set. codigoRespuesta is an int here, while BodyDto holds its
     * codigoRespuesta as a String.
     */
    public class AuditResponseDto {

        private String idTransaccion;
        private int codigoRespuesta;
        private String mensajeRespuesta;
        private String descripcionRespuesta;
        private String fecha;
        private String metodo;

        //region SETTERS
        public void setCodigoRespuesta(int codigoRespuesta) {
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

        public void setMensajeRespuesta(String mensajeRespuesta) {
            this.mensajeRespuesta = mensajeRespuesta;
        }

        public void setMetodo(String metodo) {
            this.metodo = metodo;
        }
        //endregion

        //region GETTERS
        public int getCodigoRespuesta() {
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

        public String getMensajeRespuesta() {
            return mensajeRespuesta;
        }

        public String getMetodo() {
            return metodo;
        }
        //endregion

    }
}
