/*
 * Returns a new ServiciosLineas without reading dto, so any input, null included, yields the same
 * default object.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ServiciosLineasDto;
import com.quadevio.domain.bean.ServiciosLineas;

public class ServiciosLineasDtoMapper {

    public static ServiciosLineas toBusinessObject(ServiciosLineasDto dto) {
        ServiciosLineas serviciosLineas = new ServiciosLineas();
        return serviciosLineas;
    }
}
