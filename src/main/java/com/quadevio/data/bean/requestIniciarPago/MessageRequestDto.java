/*
 * Pairs an audit Header with a BodyDto, which Gson writes under the capitalized keys "Header" and
 * "Body".
 */
package com.quadevio.data.bean.requestIniciarPago;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.audit.Header;

public class MessageRequestDto {
    @SerializedName("Body")
    BodyDto bodyDto;
    @SerializedName("Header")
    Header header;

    public MessageRequestDto(Header header, BodyDto bodyDto) {
        this.bodyDto = bodyDto;
        this.header = header;
    }
}
