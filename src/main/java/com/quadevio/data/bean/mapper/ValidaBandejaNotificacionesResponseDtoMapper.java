/*
 * Maps the unread-notification count of a NuevaValidaBandejaDto into a new
 * ValidaBandeja.Notificaciones; for a null DTO it returns a ValidaBandeja on which this method has
 * set no notifications.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.NuevaValidaBandejaDto;
import com.quadevio.domain.bean.ValidaBandeja;

public class ValidaBandejaNotificacionesResponseDtoMapper {

    public static ValidaBandeja toBusinessObject(NuevaValidaBandejaDto validaBandejaDto) {
        ValidaBandeja validaBandeja = new ValidaBandeja();
        ValidaBandeja.Notificaciones notificaciones;

        if (validaBandejaDto != null) {
            notificaciones = new ValidaBandeja.Notificaciones();
            notificaciones.setContadorNoLeidas(validaBandejaDto.getCount());
            validaBandeja.setNotificaciones(notificaciones);
        }
        return validaBandeja;
    }
}
