/*
 * Pairs a Header and a Body under the Gson keys Header and Body; the no-arg constructor leaves
 * both null.
 */
package com.quadevio.data.bean.audit.response;

import com.google.gson.annotations.SerializedName;


import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MessageResponse {
    @SerializedName("Header")
    Header Header;
    @SerializedName("Body")
    Body Body;

    public MessageResponse() {}

    public MessageResponse(Header header, Body body) {
        Header = header;
        Body = body;
    }
}
