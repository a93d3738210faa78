/*
 * Converts an InternetDto into an Internet domain object by copying contratado, descripcion,
 * idProducto and valor through setters.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.InternetDto;
import com.quadevio.domain.bean.Internet;

public class InternetToDtoMapper {
    public static Internet toBusinessObject(InternetDto internetDto){
        // Created before the check, so a null DTO gives an Internet with none of the four fields
        // set, never null.
        Internet internet = new Internet();
        if(internetDto != null){
            internet.setContratado(internetDto.getContratado());
            internet.setDescripcion(internetDto.getDescripcion());
            internet.setIdProducto(internetDto.getIdProducto());
            internet.setValor(internetDto.getValor());
        }
        return internet;
    }
}
