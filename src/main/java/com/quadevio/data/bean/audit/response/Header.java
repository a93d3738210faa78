package com.quadevio.data.bean.audit.response;

import Z4.c_2;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Header {

    /**
     * The field shares its type's name, so Lombok names the accessors
     * getHeaderResponse/setHeaderResponse.
     */
    @c_2("HeaderResponse")
    HeaderResponse HeaderResponse;

    public Header(com.quadevio.data.bean.audit.response.HeaderResponse headerResponse) {
        HeaderResponse = headerResponse;
    }
}
