/*
 * Turns a NuevaActualizaBandejaDto into a fresh ActualizaBandeja on every call; a null argument
 * yields the same result as any other.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.NuevaActualizaBandejaDto;
import com.quadevio.domain.bean.ActualizaBandeja;

public class ActualizaBandejaNotificacionesResponseDtoMapper {

    public static ActualizaBandeja toBusinessObject(NuevaActualizaBandejaDto nuevaActualizaBandejaDto){
        ActualizaBandeja update = new ActualizaBandeja();
        return update;
    }

}
