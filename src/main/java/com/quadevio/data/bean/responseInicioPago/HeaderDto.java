package com.quadevio.data.bean.responseInicioPago;

/**
 * 
 * 
 * Clase HeaderDto
 *
 */
public class HeaderDto {

    /**
     * Null until set; neither the no-argument constructor nor anything else here fills it, so
     * callers must set it.
     */
    private HeaderResponseDto headerResponse;
    
    public HeaderDto() {
       // Empty Constructor Default
    }

    /**
     * Metodo get de headerResponse
     * @return {@link HeaderResponseDto}
     */
    public HeaderResponseDto getHeaderResponse() {
        return headerResponse;
    }

    /**
     * Metodo set de headerResponse
     * @param {@link HeaderResponseDto}
     */
    public void setHeaderResponse(HeaderResponseDto headerResponse) {
        this.headerResponse = headerResponse;
    }

}
