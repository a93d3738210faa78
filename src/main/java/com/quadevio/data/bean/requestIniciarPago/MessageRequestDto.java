package com.quadevio.data.bean.requestIniciarPago;

import Z4.c_2;

import com.quadevio.data.bean.audit.Header;

public class MessageRequestDto {
    @c_2("Body")
    BodyDto bodyDto;
    @c_2("Header")
    Header header;

    /**
     * Takes header before body, the reverse of the field order.
     */
    public MessageRequestDto(Header header, BodyDto bodyDto) {
        this.bodyDto = bodyDto;
        this.header = header;
    }
}
