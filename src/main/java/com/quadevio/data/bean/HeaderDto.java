package com.quadevio.data.bean;

import Z4.c_2;

public class HeaderDto {

    @c_2("HeaderResponse")
    private HeaderResponseDto HeaderResponse;

    public HeaderDto() {
    }

    public HeaderResponseDto getHeaderResponse() {
        return HeaderResponse;
    }

    public void setHeaderResponse(HeaderResponseDto headerResponse) {
        // Assigns the capitalised field without "this.", which works only while the parameter
        // keeps its lowercase name.
        HeaderResponse = headerResponse;
    }
}
