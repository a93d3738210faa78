/*
 * Turns a home-branches DTO into a HomeSucursales domain object. The instance method
 * toBusinessObject passes audit data to AuditResponseDtoMapper, the branch list to
 * SucursalToDtoMapper and the points-and-segment block to a private helper, and copies the alias,
 * purchase URL and activation flag directly.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.HomeSucursalesDto;
import com.quadevio.domain.bean.HomeSucursales;

public class HomeSucursalesToDtoMapper {

    /**
     * Copies segment, total points and flag; a null input still gives a new PuntosSegmento, so a
     * present DTO never leaves this property null.
     */
    private HomeSucursales.PuntosSegmento getPuntosySegmentos(HomeSucursalesDto.PuntosSegmento puntosSegmento){
        HomeSucursales.PuntosSegmento puntosSegmento1 = new HomeSucursales.PuntosSegmento();
        if(puntosSegmento != null){
            puntosSegmento1.setSegmento(puntosSegmento.getSegmento());
            puntosSegmento1.setTotalPuntos(puntosSegmento.getTotalPuntos());
            puntosSegmento1.setFlag(puntosSegmento.isFlag());
        }
        return puntosSegmento1;
    }


    /**
     * Unlike most mappers here this is an instance method, so callers need an object, such as one
     * built by the factory; a null DTO yields an empty HomeSucursales.
     */
    public HomeSucursales toBusinessObject(HomeSucursalesDto homeSucursalesDto) {
        HomeSucursales homeSucursales = new HomeSucursales();

        if(homeSucursalesDto != null){
            homeSucursales.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(homeSucursalesDto.getAuditResponse()));
            homeSucursales.setSucursales(SucursalToDtoMapper.transformListSucursal(homeSucursalesDto.getSucursales()));
            homeSucursales.setPuntosYsegmentos(getPuntosySegmentos(homeSucursalesDto.getPuntosYsegmentos()));
            homeSucursales.setAliasCliente(homeSucursalesDto.getAliasCliente());
            homeSucursales.setUrlCompraPaquete(homeSucursalesDto.getUrlCompraPaquete());
            homeSucursales.setFlagActivarIFI(homeSucursalesDto.isFlagActivarIFI());
        }

        return homeSucursales;
    }

}
