package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.domain.bean.PostPago.Total;

public class TotalToDtoMapper {
    /**
     * Convierte un objeto tipo {@link CuentaPostpagoDto.Total} a uno del tipo {@link Total}
     *
     * @param total La data original
     * @return El objeto tipo {@link Total} resultante
     */
    public static Total transformTotal(CuentaPostpagoDto.Total total) {
        Total result = new Total();
        if (total != null) {
            result.setUnidad(total.getUnidad());
            result.setValor(total.getValor());
        }
        return result;
    }
}
