/*
 * Gson-mapped response envelope that pairs a HeaderDto with a BodyDto; both start null and are
 * filled by deserialization or by the setters.
 */
package com.quadevio.data.bean.responseInicioPago;

import com.google.gson.annotations.SerializedName;


/**
 * 
 * Clase MessageResponseDto
 */
public class MessageResponseDto {

    /**
     * Gson reads and writes this field under the capitalized JSON key "Body", not under the field
     * name.
     */
    @SerializedName("Body")
    private BodyDto body;
    /**
     * Likewise mapped to the JSON key "Header".
     */
    @SerializedName("Header")
    private HeaderDto header;

    
    public MessageResponseDto() {
        // Empty Constructor Default
    }

    /**
     * 
     * @return {@link BodyDto}
     */
    public BodyDto getBody() {
        return body;
    }

    /**
     * 
     * @return {@link HeaderDto}
     */
    public HeaderDto getHeader() {
        return header;
    }

    /**
     * 
     * @param body
     */
    public void setBody(BodyDto body) {
        this.body = body;
    }

    /**
     * 
     * @param header
     */
    public void setHeader(HeaderDto header) {
        this.header = header;
    }

}
