package com.quadevio.data.bean.requestValidaPago;

/**
 * 
 * 
 * Clase Body
 *
 */
public class Body {

    /**
     * The constructor stores its argument as given, so a null request is accepted unchecked; the
     * setter can replace it later.
     */
    private RequestValidaPago requestValidaPago;

    /**
     * 
     * @param requestValidaPago
     */
    public Body(RequestValidaPago requestValidaPago) {
        this.requestValidaPago = requestValidaPago;
    }

    /**
     * Metodo get de RequestValidaPago
     * @return requestValidaPago
     */
    public RequestValidaPago getRequestValidaPago() {
        return requestValidaPago;
    }

    /**
     * Metodo set de RequestValidaPago
     * @param requestValidaPago
     */
    public void setRequestValidaPago(RequestValidaPago requestValidaPago) {
        this.requestValidaPago = requestValidaPago;
    }

}
