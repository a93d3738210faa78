/*
 * Converts a contracted-lines DTO, with its branch list, into a LineasContratadas domain object.
 * Unlike the other mappers in this package, toBusinessObject and transformSucursales return null
 * for null input instead of an empty object, while transformList returns an empty list for null or
 * empty input.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.LineasContratadasDto;
import com.quadevio.domain.bean.LineasContratadas;

import java.util.ArrayList;

public class LineasContratadasToDtoMapper {
    public static LineasContratadas toBusinessObject(LineasContratadasDto lineasContratadasDto) {

        // Starting from null means a null DTO comes back as null, so callers must check the result
        // before using it.
        LineasContratadas lineasContratadas = null;

        if(lineasContratadasDto != null){
            lineasContratadas = new LineasContratadas();
            lineasContratadas.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(lineasContratadasDto.getAuditResponse()));
            lineasContratadas.setFecha(lineasContratadasDto.getFecha());
            lineasContratadas.setTitulo(lineasContratadasDto.getTitulo());
            // Audit, date and title are set before the branches, but each reads its own DTO field,
            // so the order does not matter.
            lineasContratadas.setSucursales(transformList(lineasContratadasDto.getSucursalesDto()));
        }

        return lineasContratadas;
    }

    /**
     * Takes and returns ArrayList rather than List. Example: an input of two elements where the
     * second is null gives a two-element list whose second entry is null, because
     * transformSucursales returns null for it.
     */
    public static ArrayList<LineasContratadas.Sucursales> transformList(ArrayList<LineasContratadasDto.SucursalesDto> sucursalesDtos) {
        ArrayList<LineasContratadas.Sucursales> listSucursales = new ArrayList<>();


        if(sucursalesDtos != null && !sucursalesDtos.isEmpty()){
            for (LineasContratadasDto.SucursalesDto sucursalesDto : sucursalesDtos) {
                listSucursales.add(transformSucursales(sucursalesDto));
            }
        }
        return listSucursales;
    }

    public static LineasContratadas.Sucursales transformSucursales(LineasContratadasDto.SucursalesDto sucursales) {
        // Same null-in, null-out rule as toBusinessObject; the six identifiers and types are
        // copied unchanged.
        LineasContratadas.Sucursales sucursales1 = null;

        if(sucursales != null){
            sucursales1 = new LineasContratadas.Sucursales();
            sucursales1.setTipoServicio(sucursales.getTipoServicio());
            sucursales1.setNumero(sucursales.getNumero());
            sucursales1.setCoId(sucursales.getCoId());
            sucursales1.setCustomerId(sucursales.getCustomerId());
            sucursales1.setIdCliente(sucursales.getIdCliente());
            sucursales1.setTipoCliente(sucursales.getTipoCliente());
        }

        return sucursales1;
    }
}
