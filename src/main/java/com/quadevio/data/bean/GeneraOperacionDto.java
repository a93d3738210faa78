/*
 * Holds the result of generating an operation: an operation code, a key pair as strings, currency,
 * total amount, titles, a token URL and an audit response. Every field starts at its default
 * (null, or 0.0 for the amount) and is set only through setters, since only the implicit no-arg
 * constructor exists. Its audit type is the inner class declared below, not the
 * obtenerdetalleservicios one that other DTOs use.
 */
package com.quadevio.data.bean;

public class GeneraOperacionDto {

    /**
     * This resolves to the inner GeneraOperacionDto.AuditResponseDto, so it cannot be assigned
     * from the same-named class in obtenerdetalleservicios.
     */
    private AuditResponseDto auditResponse;
    private String codigoOperacion;
    /**
     * The value is stored and returned exactly as given, with no encoding or validation.
     */
    private String llavePrivada;
    private String llavePublica;
    private String moneda;
    private String titulo;
    private String subtitulo;
    /**
     * This is a double, whereas ListaOrdenDetalleDto keeps line amounts as float and OrdenPagoDto
     * keeps them as a string. Moving a value between them changes its representation: for example,
     * 0.1f widened to double reads 0.10000000149011612.
     */
    private double montoTotal;
    private String urlToken;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public String getCodigoOperacion() {
        return codigoOperacion;
    }

    public String getLlavePrivada() {
        return llavePrivada;
    }

    public String getLlavePublica() {
        return llavePublica;
    }

    public String getMoneda() {
        return moneda;
    }

    public double getMontoTotal() {
        return montoTotal;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getUrlToken() {
        return urlToken;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setCodigoOperacion(String codigoOperacion) {
        this.codigoOperacion = codigoOperacion;
    }

    public void setLlavePrivada(String llavePrivada) {
        this.llavePrivada = llavePrivada;
    }

    public void setLlavePublica(String llavePublica) {
        this.llavePublica = llavePublica;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public void setMontoTotal(double montoTotal) {
        this.montoTotal = montoTotal;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setUrlToken(String urlToken) {
        this.urlToken = urlToken;
    }

    /**
     * This is a non-static inner class, so building one outside needs an outer instance, as in
     * op.new AuditResponseDto().
     */
    public class AuditResponseDto {

        private String codigoRespuesta;
        private String descripcionRespuesta;
        private String fecha;
        private String idTransaccion;
        private String metodo;
        private String servicio;

        public AuditResponseDto() {}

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
