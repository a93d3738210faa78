package com.quadevio.data.bean.responseOrquestaPagoRecibos;

import com.google.gson.annotations.SerializedName;


public class ResponseOrquestaPagoRecibos {
    @SerializedName("bodyResponse")
    private BodyResponseDto bodyResponse;

    /**
     * No getter or setter exists for nroTransaccion in this class.
     */
    @SerializedName("nroTransaccion")
    private String nroTransaccion;

    /**
     * Metodo que asigna el bodyResponse
     * @param bodyResponse
     */
    public void ResponseOrquestaPagoRecibos(BodyResponseDto bodyResponse) {
        // Because of its void return type this is an ordinary instance method, not a constructor;
        // it only forwards to setBodyResponse.
        setBodyResponse(bodyResponse);
    }

    /**
     * Metodo get BodyResponse
     * @return bodyResponse
     */
    public BodyResponseDto getBodyResponse() {
        return bodyResponse;
    }

    /**
     * Metodo set BodyResponse
     * @param bodyResponse
     */
    public void setBodyResponse(BodyResponseDto bodyResponse) {
        this.bodyResponse = bodyResponse;
    }  

    public ResponseOrquestaPagoRecibos() { //Empty Constructor Default 
    }
}
