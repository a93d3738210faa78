/*
 * Flattens the audit response of a DataUsuarioDto onto a domain DataUsuario, copying its seven
 * fields directly into DataUsuario itself.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.DataUsuarioDto;
import com.quadevio.domain.bean.DataUsuario;

public class DataUsuarioResponseDtoMapper {

    public static DataUsuario toBusinessObject(DataUsuarioDto dataUsuarioDto) {
        DataUsuario dataUsuario = new DataUsuario();
        // Both the DTO and its audit response must be non-null; if either is missing, an empty
        // DataUsuario is returned. No other DTO field is read in any case.
        if (dataUsuarioDto != null && dataUsuarioDto.getAuditResponse() != null) {
            dataUsuario.setCodigoRespuesta(dataUsuarioDto.getAuditResponse().getCodigoRespuesta());
            dataUsuario.setDescripcionRespuesta(dataUsuarioDto.getAuditResponse().getDescripcionRespuesta());
            dataUsuario.setFecha(dataUsuarioDto.getAuditResponse().getFecha());
            dataUsuario.setIdTransaccion(dataUsuarioDto.getAuditResponse().getIdTransaccion());
            dataUsuario.setMetodo(dataUsuarioDto.getAuditResponse().getMetodo());
            dataUsuario.setMsisdn(dataUsuarioDto.getAuditResponse().getMsisdn());
            dataUsuario.setServicio(dataUsuarioDto.getAuditResponse().getServicio());
        }
        return dataUsuario;
    }

}
