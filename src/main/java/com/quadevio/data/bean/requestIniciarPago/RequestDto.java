/*
 * Top-level envelope that nests a MessageRequestDto under the key "MessageRequest", so Gson
 * produces {"MessageRequest":{"Header":…,"Body":{"request":…}}}.
 */
package com.quadevio.data.bean.requestIniciarPago;

import com.google.gson.annotations.SerializedName;


public class RequestDto {
    @SerializedName("MessageRequest")
    MessageRequestDto MessageRequest;

    public RequestDto(MessageRequestDto messageRequest) {
        this.MessageRequest = messageRequest;
    }

    public MessageRequestDto getMessageRequest() {
        return MessageRequest;
    }

    public void setMessageRequest(MessageRequestDto messageRequest) {
        MessageRequest = messageRequest;
    }
}
