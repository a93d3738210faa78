/*
 * Top-level message envelope with a header and a body, which Gson reads from the capitalized JSON
 * keys Header and Body.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


public class MessageResponseDto {

    @SerializedName("Header")
    private HeaderDto Header;

    @SerializedName("Body")
    private BodyDto Body;

    public MessageResponseDto() {
    }

    public BodyDto getBody() {
        return Body;
    }

    public HeaderDto getHeader() {
        return Header;
    }

    public void setBody(BodyDto body) {
        Body = body;
    }

    public void setHeader(HeaderDto header) {
        Header = header;
    }

}
