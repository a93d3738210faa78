package com.quadevio.data.bean.responseInicioPago;

/**
 * Clase BodyDto
 * 
 */
public class BodyDto {

    /**
     * Typed as Object, so the error payload may be a string, a map or any nested structure; check
     * its type before casting.
     */
    private Object mensajeError;
    private String response;
    
    public BodyDto() {
      
    }

    /**
     * Metodo get de mensaje error
     * @return mensajeError
     */
    public Object getMensajeError() {
        return mensajeError;
    }

    /**
     * Metodo get de respuesta
     * @return response
     */
    public String getResponse() {
        return response;
    }

    /**
     * Metodo setea un objeto
     * @param mensajeError
     */
    public void setMensajeError(Object mensajeError) {
        this.mensajeError = mensajeError;
    }

    /**
     * Metodo setea una respuesta
     * @param response
     */
    public void setResponse(String response) {
        this.response = response;
    }

}
