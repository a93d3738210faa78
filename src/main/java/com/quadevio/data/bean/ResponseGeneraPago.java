/*
 * Wraps the same-package MessageResponseDto under the JSON key MessageResponse; the field is
 * package-private, so this package can bypass the accessors.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


public class ResponseGeneraPago {

    @SerializedName("MessageResponse")
    MessageResponseDto MessageResponse;
    public MessageResponseDto getMessageResponse(){
        return MessageResponse;
    }
    public void setMessageResponse(MessageResponseDto MessageResponse){
        this.MessageResponse=MessageResponse;
    }
}
