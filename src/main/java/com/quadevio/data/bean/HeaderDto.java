/*
 * Wraps the header response of a message, which Gson reads from the capitalized JSON key
 * HeaderResponse, matching the field name.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


public class HeaderDto {

    @SerializedName("HeaderResponse")
    private HeaderResponseDto HeaderResponse;

    public HeaderDto() {
    }

    public HeaderResponseDto getHeaderResponse() {
        return HeaderResponse;
    }

    public void setHeaderResponse(HeaderResponseDto headerResponse) {
        HeaderResponse = headerResponse;
    }
}
