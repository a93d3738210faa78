package com.quadevio.data.bean;

import Z4.c_2;
import com.quadevio.data.bean.responseInicioPago.MessageResponseDto;

/**
 * Uses the MessageResponseDto from responseInicioPago, not the one in this package.
 */
public class ResponseDto {

    /**
     * The annotation value is capitalised while the field name is not, so keep the literal when
     * renaming the field.
     */
    @c_2("MessageResponse")
    private MessageResponseDto messageResponse;

    public MessageResponseDto getMessageResponse() {
        return messageResponse;
    }

    public void setMessageResponse(MessageResponseDto messageResponse) {
        this.messageResponse = messageResponse;
    }
}
