/*
 * Converts ChipConsultaDto into ChipConsulta: the audit block goes to AuditResponseDtoMapper, the
 * flag is copied, and the nested BloqueoReposicion is converted here.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ChipConsultaDto;
import com.quadevio.domain.bean.ChipConsulta;

public class ChipConsultaDtoMapper {
    /**
     * Package-private constructor: instances can be created only inside
     * com.quadevio.data.bean.mapper, though both methods are static and need no instance.
     */
    ChipConsultaDtoMapper() {}

    public static ChipConsulta toBusinessObject(ChipConsultaDto chipConsultaDto){
        ChipConsulta consulta = new ChipConsulta();
        if(chipConsultaDto != null){
            consulta.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(chipConsultaDto.getAuditResponse()));
            consulta.setFlagBloqueoReposicion(chipConsultaDto.getFlagBloqueoReposicion());
            // The DTO getter is getBloqueoReposicionDto; since transformBloqueoReposicion never
            // returns null, a present DTO always gets a BloqueoReposicion, which is empty when the
            // nested DTO is missing.
            consulta.setBloqueoReposicion(transformBloqueoReposicion(chipConsultaDto.getBloqueoReposicionDto()));
        }
        return consulta;
    }

    public static ChipConsulta.BloqueoReposicion transformBloqueoReposicion(ChipConsultaDto.BloqueoReposicionDto bloqueoReposicionDto) {
        ChipConsulta.BloqueoReposicion bloqueoReposicion = new ChipConsulta.BloqueoReposicion();
        if(bloqueoReposicionDto != null) {
            bloqueoReposicion.setGrupo(bloqueoReposicionDto.getGrupo());
            bloqueoReposicion.setImagen(bloqueoReposicionDto.getImagen());
            bloqueoReposicion.setTitulo(bloqueoReposicionDto.getTitulo());
            bloqueoReposicion.setDescripcion(bloqueoReposicionDto.getDescripcion());
            bloqueoReposicion.setClarobot(bloqueoReposicionDto.getClarobot());
            bloqueoReposicion.setBoton(bloqueoReposicionDto.getBoton());
        }
        return  bloqueoReposicion;
    }
}
