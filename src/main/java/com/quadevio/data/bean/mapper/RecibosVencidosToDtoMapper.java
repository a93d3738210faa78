package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.RecibosVencidosDto;
import com.quadevio.domain.bean.RecibosVencidos;

/**
 * Convierte un RecibosVencidosDto en RecibosVencidos.
 */
public final class RecibosVencidosToDtoMapper {

    /**
     * Devuelve el objeto RecibosVencidos.
     *
     * @param recibosVencidosDto dto para la respuesta del servicio.
     * @return información que contiene los datos de la cantidad de recibos vencidos.
     */
    public static RecibosVencidos toBusinessObject(RecibosVencidosDto recibosVencidosDto){
        // A new object is returned even for a null DTO, so callers never get null; with a null DTO
        // no field is copied.
        RecibosVencidos recibosVencidos= new RecibosVencidos();

        // The audit response is delegated to AuditResponseDtoMapper, which receives the DTO's
        // audit value as is.
        if(recibosVencidosDto!=null){
            recibosVencidos.setAuditResponse(AuditResponseDtoMapper.
                    transformAuditResponse(recibosVencidosDto.getAuditResponse()));

            recibosVencidos.setRecibosVencidos(recibosVencidosDto.isRecibosVencidos());
            recibosVencidos.setCantidadRecibosVencidos(recibosVencidosDto.getCantidadRecibosVencidos());
        }
        return  recibosVencidos;
    }

}
