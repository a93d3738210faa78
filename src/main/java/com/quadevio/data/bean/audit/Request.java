/*
 * Wraps a MessageRequest so that Gson nests it under the key MessageRequest. The field has the
 * same name as its type, and the constructor and the setter store the reference as given.
 */
package com.quadevio.data.bean.audit;

import com.google.gson.annotations.SerializedName;

public class Request {
    @SerializedName("MessageRequest")
    MessageRequest MessageRequest;

    public Request(MessageRequest messageRequest) {
        MessageRequest = messageRequest;
    }

    public MessageRequest getMessageRequest() {
        return MessageRequest;
    }

    public void setMessageRequest(MessageRequest messageRequest) {
        MessageRequest = messageRequest;
    }
}
