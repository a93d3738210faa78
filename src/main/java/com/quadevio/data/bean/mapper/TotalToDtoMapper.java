package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.TotalDto;
import com.quadevio.domain.bean.Total;

public class TotalToDtoMapper {
    /**
     * Convierte un objeto tipo {@link TotalDto} a uno del tipo {@link Total}
     *
     * @param total La data original
     * @return El objeto tipo {@link Total} resultante
     */
    public static Total transformTotal(TotalDto total) {
        Total l = new Total();
        if (total != null) {
            l.setUnidad(total.getUnidad());
            l.setValor(total.getValor());
        }
        return l;
    }
}
