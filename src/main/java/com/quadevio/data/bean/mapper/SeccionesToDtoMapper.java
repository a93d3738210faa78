/*
 * Converts section DTOs into domain Secciones, singly or as a list. The list method maps each
 * element through toBusinessObject, and item lists go to ItemToDtoMapper.transformItemList.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.obtenerdetalleservicios.SeccionesDto;
import com.quadevio.domain.bean.Secciones;

import java.util.ArrayList;
import java.util.List;

public class SeccionesToDtoMapper {

    /**
     * A null DTO yields an empty Secciones rather than null.
     */
    public static Secciones toBusinessObject(SeccionesDto seccionesDto){

        Secciones secciones=new Secciones();

        if(seccionesDto!=null){
            secciones.setFechaGlobal(seccionesDto.getFechaGlobal());
            secciones.setFlagFechaGlobal(seccionesDto.getFlagFechaGlobal());
            secciones.setItems(ItemToDtoMapper.transformItemList(seccionesDto.getItems()));
            secciones.setTitulo(seccionesDto.getTitulo());
            secciones.setMensajes(seccionesDto.getMensajes());

        }
        return secciones;
    }

    /**
     * Never returns null. A null input list gives an empty list, and a null element becomes an
     * empty Secciones, so a two-element list with one null gives two entries.
     */
    public static List<Secciones> transformListSecciones(List<SeccionesDto> seccionesDtoList) {
        List<Secciones> secciones = new ArrayList<>();

        if (seccionesDtoList != null) {
            for (SeccionesDto mSeccionesDto : seccionesDtoList) {
                secciones.add(toBusinessObject(mSeccionesDto));
            }
        }else {
            secciones.clear();
        }

        return secciones;
    }

}
