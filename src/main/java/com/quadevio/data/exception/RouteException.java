/*
 * Checked exception that carries a message, the ruta string and the tipoError status, all set at
 * construction.
 */
package com.quadevio.data.exception;

import com.quadevio.data.util.AppUtils;

public class RouteException extends Exception {

    private String ruta;
    private AppUtils.ResultStatus tipoError;

    public RouteException(String message, String ruta, AppUtils.ResultStatus tipoError){
        super(message);
        this.ruta = ruta;
        this.tipoError = tipoError;
    }

}
