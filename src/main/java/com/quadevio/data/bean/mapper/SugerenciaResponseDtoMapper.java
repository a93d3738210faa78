/*
 * Maps a SugerenciaDto to a Sugerencia that holds only its code, as a string; a null DTO gives
 * null rather than an empty object.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.SugerenciaDto;
import com.quadevio.domain.bean.Sugerencia;

public final class SugerenciaResponseDtoMapper {
    public static Sugerencia toBusinessObject(SugerenciaDto sugerenciaDto) {
        Sugerencia sugerencia = null;
        if (sugerenciaDto != null) {
            sugerencia = new Sugerencia();
            sugerencia.setResponseCode(String.valueOf(sugerenciaDto.getCode()));
        }
        return sugerencia;
    }
}
