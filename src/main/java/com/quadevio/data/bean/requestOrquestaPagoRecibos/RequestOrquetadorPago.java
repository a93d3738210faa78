/*
 * Wraps one GestionarPagarReciboRequest; the field has no @SerializedName, so Gson uses the Java
 * name gestionarPagarReciboRequest as the JSON key.
 */
package com.quadevio.data.bean.requestOrquestaPagoRecibos;

public class RequestOrquetadorPago {
    GestionarPagarReciboRequest gestionarPagarReciboRequest;

    public RequestOrquetadorPago(GestionarPagarReciboRequest gestionarPagarReciboRequest) {
        this.gestionarPagarReciboRequest = gestionarPagarReciboRequest;
    }
}
