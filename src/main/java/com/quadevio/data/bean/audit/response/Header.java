/*
 * Wraps a single HeaderResponse, which Gson reads and writes under the key HeaderResponse.
 */
package com.quadevio.data.bean.audit.response;

import com.google.gson.annotations.SerializedName;


import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Header {

    @SerializedName("HeaderResponse")
    HeaderResponse HeaderResponse;

    public Header(com.quadevio.data.bean.audit.response.HeaderResponse headerResponse) {
        HeaderResponse = headerResponse;
    }
}
