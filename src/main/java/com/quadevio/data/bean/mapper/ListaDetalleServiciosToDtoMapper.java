/*
 * Converts service-detail list DTOs into ListaDetalleServicio domain objects, singly or as a list;
 * each one's sections are mapped by SeccionesToDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.obtenerdetalleservicios.ListaDetalleServicioDto;
import com.quadevio.domain.bean.ListaDetalleServicio;

import java.util.ArrayList;
import java.util.List;

public class ListaDetalleServiciosToDtoMapper {
    /**
     * Package-private constructor: code outside this package cannot create instances, though the
     * static methods stay callable from anywhere.
     */
    ListaDetalleServiciosToDtoMapper() {}

    /**
     * A null DTO gives an empty ListaDetalleServicio rather than null.
     */
    public static ListaDetalleServicio toBusinessObject(ListaDetalleServicioDto listaDetalleServicioDto) {
        ListaDetalleServicio listaDetalleServicio = new ListaDetalleServicio();

        if(listaDetalleServicioDto != null){
            listaDetalleServicio.setTitulo(listaDetalleServicioDto.getTitulo());
            listaDetalleServicio.setSecciones(SeccionesToDtoMapper.transformListSecciones(listaDetalleServicioDto.getSecciones()));
        }

        return listaDetalleServicio;
    }


    public static List<ListaDetalleServicio> transformListDetalleServicios(List<ListaDetalleServicioDto> listaDetalleServicioDtoList){

        List<ListaDetalleServicio> listaDetalleServicios = new ArrayList<>();
        // Null or empty input gives an empty list; a null element becomes an empty
        // ListaDetalleServicio through toBusinessObject, so the output always matches the input's
        // length.
        if(listaDetalleServicioDtoList == null || listaDetalleServicioDtoList.isEmpty()){
            listaDetalleServicios.clear();
        }else{
            for (ListaDetalleServicioDto detalleServicioDto : listaDetalleServicioDtoList) {
                listaDetalleServicios.add(toBusinessObject(detalleServicioDto));
            }
        }

        return listaDetalleServicios;
    }
}
