/*
 * Converts a CompraPaqueteDto into a domain CompraPaquete by copying its single flag. A null DTO
 * yields a new CompraPaquete with the flag left at its default.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto.CompraPaqueteDto;
import com.quadevio.domain.bean.PostPago.CompraPaquete;

public class CompraPaqueteToDtoMapper {
    public static CompraPaquete toBusinessObject(CompraPaqueteDto compraPaqueteDto){
        CompraPaquete compraPaquete = new CompraPaquete();
        if (compraPaqueteDto != null) {
            compraPaquete.setFlag(compraPaqueteDto.isFlag());
        }
        return compraPaquete;
    }
}
