package com.quadevio.data.bean.audit.response;

import Z4.c_2;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MessageResponse {
    @c_2("Header")
    Header Header;
    @c_2("Body")
    Body Body;

    /**
     * This is the only no-arg constructor among these response beans; Header and Body have none.
     */
    public MessageResponse() {}

    public MessageResponse(Header header, Body body) {
        Header = header;
        Body = body;
    }
}
