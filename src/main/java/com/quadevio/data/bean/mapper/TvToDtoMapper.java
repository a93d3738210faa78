/*
 * Copies seven TV product fields from TvDto into a new Tv business object, pairing each getter
 * with the matching setter.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.TvDto;
import com.quadevio.domain.bean.Tv;

public class TvToDtoMapper {

    public static Tv toBusinessObject(TvDto dto) {
        Tv tv = new Tv();

        // A null dto returns a Tv with default field values instead of null, so callers need no
        // null check.
        if (dto != null) {
            tv.setCantidadDecos(dto.getCantidadDecos());
            tv.setContratado(dto.getContratado());
            tv.setDescripcion(dto.getDescripcion());
            tv.setIdProducto(dto.getIdProducto());
            tv.setNumeroCanalesAudio(dto.getNumeroCanalesAudio());
            tv.setNumeroCanalesHD(dto.getNumeroCanalesHD());
            tv.setNumeroCanalesSD(dto.getNumeroCanalesSD());
        }
        return tv;
    }

}
