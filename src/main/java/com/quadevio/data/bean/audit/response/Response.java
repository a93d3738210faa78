/*
 * Wraps a MessageResponse as the outermost response object, keyed MessageResponse for Gson.
 */
package com.quadevio.data.bean.audit.response;

import com.google.gson.annotations.SerializedName;


import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Response {
    @SerializedName("MessageResponse")
    MessageResponse MessageResponse;
    /**
     * The constructor does not set this, so it stays null until set.
     */
    String response;

    public Response(com.quadevio.data.bean.audit.response.MessageResponse messageResponse) {
        MessageResponse = messageResponse;
    }
}
