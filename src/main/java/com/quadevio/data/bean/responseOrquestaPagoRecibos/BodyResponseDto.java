package com.quadevio.data.bean.responseOrquestaPagoRecibos;

import com.google.gson.annotations.SerializedName;


/**
 * All four values are plain strings, including codigoRespuesta, so codes compare as text and every
 * field is null until set.
 */
public class BodyResponseDto {
    /**
     * Each annotation repeats its field name exactly; renaming a field without its annotation
     * makes the two disagree.
     */
    @SerializedName("codigoRespuesta")
    private String codigoRespuesta;
    @SerializedName("idTransaccion")
    private String idTransaccion;
    @SerializedName("mensajeError")
    private String mensajeError;
    @SerializedName("mensajeRespuesta")
    private String mensajeRespuesta;

    /**
     * Metodo get CodigoRespuesta
     * @return codigoRespuesta
     */
    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }
    /**
     * Metodo get IdTransaccion
     * @return idTransaccion
     */
    public String getIdTransaccion() {
        return idTransaccion;
    }
    /**
     * Metodo get MensajeError
     * @return mensajeError
     */
    public String getMensajeError() {
        return mensajeError;
    }
    /**
     * Metodo get MensajeRespuesta
     * @return mensajeRespuesta
     */
    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }
    /**
     * Metodo set CodigoRespuesta
     * @param codigoRespuesta
     */
    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }
    /**
     * Metodo set IdTransaccion
     * @param idTransaccion
     */
    public void setIdTransaccion(String idTransaccion) {
        this.idTransaccion = idTransaccion;
    }
    /**
     * Metodo set MensajeError
     * @param mensajeError
     */
    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }
    /**
     * Metodo set MensajeRespuesta
     * @param mensajeRespuesta
     */
    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    /**
     * The only constructor, and it sets nothing.
     */
    public BodyResponseDto() { //Empty Constructor Default 
    }
}
