package com.quadevio.data.bean.requestIniciarPago;

import Z4.c_2;

/**
 * Holds the request payload as one String.
 */
public class BodyDto {
    @c_2("request")
    String request;

    /**
     * Stores the request string as given; null is accepted and kept.
     */
    public BodyDto(String request) {
        this.request = request;
    }
}
