package com.quadevio.data.bean.audit.response;

import Z4.c_2;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Response {
    @c_2("MessageResponse")
    MessageResponse MessageResponse;
    /**
     * The constructor leaves this null.
     */
    String response;

    public Response(com.quadevio.data.bean.audit.response.MessageResponse messageResponse) {
        MessageResponse = messageResponse;
    }
}
