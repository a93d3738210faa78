/*
 * Groups seven order and payment identifiers into one plain object. It has no JSON annotations and
 * no empty constructor, so every instance starts from the full constructor, and the setters only
 * replace single values afterwards. If Gson serializes it, the Java field names become the JSON
 * keys, so renaming a field changes the output.
 */
package com.quadevio.data.bean.requestValidaPago;

public class RequestValidaPago {

    /**
     * codigoComercio (String) and numeroOrdenMotor (Integer) have the same types as the same-named
     * fields in ResponseDto, so those values can be passed here without conversion.
     */
    private String codigoComercio;
    private Integer codigoPortal;
    private String linea;
    private String numeroOrdenPortal;
    private Integer numeroOrdenMotor;
    private String medioPago;
    private Integer estadoOrden;

    /**
     * Arguments are stored without checks; a null Integer stays null and does not become 0.
     */
    public RequestValidaPago(String codigoComercio, Integer codigoPortal, String linea, String numeroOrdenPortal, Integer numeroOrdenMotor, String medioPago, Integer estadoOrden) {
        this.codigoComercio = codigoComercio;
        this.codigoPortal = codigoPortal;
        this.linea = linea;
        this.numeroOrdenPortal = numeroOrdenPortal;
        this.numeroOrdenMotor = numeroOrdenMotor;
        this.medioPago = medioPago;
        this.estadoOrden = estadoOrden;
    }

    public String getCodigoComercio() {
        return codigoComercio;
    }

    public Integer getCodigoPortal() {
        return codigoPortal;
    }

    public Integer getEstadoOrden() {
        return estadoOrden;
    }

    public String getLinea() {
        return linea;
    }

    public String getMedioPago() {
        return medioPago;
    }

    public Integer getNumeroOrdenMotor() {
        return numeroOrdenMotor;
    }

    public String getNumeroOrdenPortal() {
        return numeroOrdenPortal;
    }

    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }

    public void setCodigoPortal(Integer codigoPortal) {
        this.codigoPortal = codigoPortal;
    }

    public void setEstadoOrden(Integer estadoOrden) {
        this.estadoOrden = estadoOrden;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setMedioPago(String medioPago) {
        this.medioPago = medioPago;
    }

    public void setNumeroOrdenMotor(Integer numeroOrdenMotor) {
        this.numeroOrdenMotor = numeroOrdenMotor;
    }

    public void setNumeroOrdenPortal(String numeroOrdenPortal) {
        this.numeroOrdenPortal = numeroOrdenPortal;
    }
}
