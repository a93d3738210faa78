/*
 * Holds a MessageResponseDto from the responseInicioPago package, which Gson maps from the JSON
 * key MessageResponse onto the lower-camel field messageResponse.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;

import com.quadevio.data.bean.responseInicioPago.MessageResponseDto;

public class ResponseDto {

    @SerializedName("MessageResponse")
    private MessageResponseDto messageResponse;

    public MessageResponseDto getMessageResponse() {
        return messageResponse;
    }

    public void setMessageResponse(MessageResponseDto messageResponse) {
        this.messageResponse = messageResponse;
    }
}
