/*
 * Maps the consumption-update DTO to its domain object, reusing AuditResponseDtoMapper for the
 * audit block and passing the confirmation texts and the result straight across.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ActualizarConsumoMegasDto;
import com.quadevio.domain.bean.ActualizarConsumoMegas;

public class ActualizarConsumoMegasDtoMapper {

    public static ActualizarConsumoMegas toBusinessObject(ActualizarConsumoMegasDto actualizarConsumoMegasDto){
        ActualizarConsumoMegas megas = new ActualizarConsumoMegas();
        // A null DTO still returns a new, unfilled ActualizarConsumoMegas, never null.
        if(actualizarConsumoMegasDto != null){
            megas.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(actualizarConsumoMegasDto.getAuditResponse()));
            megas.setTextosConfirmacion(actualizarConsumoMegasDto.getTextosConfirmacion());
            megas.setResultado(actualizarConsumoMegasDto.getResultado());
        }
        return megas;

    }
}
