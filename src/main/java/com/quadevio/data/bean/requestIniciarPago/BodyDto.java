/*
 * Gson-mapped wrapper that carries one string under the JSON key "request" for the payment-start
 * message.
 */
package com.quadevio.data.bean.requestIniciarPago;

import com.google.gson.annotations.SerializedName;


public class BodyDto {
    @SerializedName("request")
    String request;

    public BodyDto(String request) {
        this.request = request;
    }
}
