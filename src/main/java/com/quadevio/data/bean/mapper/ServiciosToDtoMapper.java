package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto.ServicioDto;
import com.quadevio.domain.bean.Servicios;

import java.util.ArrayList;
import java.util.List;

/**
 * Convierte un ServicioDto en Servicios.
 */
public class ServiciosToDtoMapper {

    /**
     * Devuelve un objeto Servicios.
     *
     * @param serviciosDto información de los servicios obtenida por el servicio.
     * @return objeto trasladado con la información de los servicios.
     */
    public static Servicios toBusinessObject(ServicioDto serviciosDto){

        // A null DTO yields an empty Servicios, never null.
        Servicios servicios=new Servicios();

        if(serviciosDto!=null){
            servicios.setUrl(serviciosDto.getUrl());
            servicios.setFechaVencimiento(serviciosDto.getFechaVencimiento());
            servicios.setTitulo(serviciosDto.getTitulo());
        }
        return servicios;

    }

    /**
     * Maps each DTO in order; a null list gives an empty list, and null entries become empty
     * Servicios objects, so the result matches the input size.
     */
    public static List<Servicios> transformListServicios(List<ServicioDto> serviciosDtoList) {
        List<Servicios> listServicios = new ArrayList<>();

        if (serviciosDtoList != null) {
            for (ServicioDto mServiciosDto : serviciosDtoList) {
                listServicios.add(toBusinessObject(mServiciosDto));
            }
        }else {
            listServicios.clear();
        }

        return listServicios;
    }
}
