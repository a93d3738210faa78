package com.quadevio.data.bean;

import Z4.c_2;

public class ResponseGeneraPago {

    @c_2("MessageResponse")
    MessageResponseDto MessageResponse;
    public MessageResponseDto getMessageResponse(){
        return MessageResponse;
    }
    public void setMessageResponse(MessageResponseDto MessageResponse){
        this.MessageResponse=MessageResponse;
    }
}
