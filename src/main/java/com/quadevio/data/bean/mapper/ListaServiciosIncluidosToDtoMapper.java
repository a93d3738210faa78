/*
 * Maps included-service sections from DTOs to domain objects. transformListDetalleServicios loops
 * over the sections, and toBusinessObject converts one section by copying its name and handing the
 * nested services to ServiciosToDtoMapper.transformListServicios.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.obtenerdetalleservicios.ListaServiciosIncluidosDto;
import com.quadevio.domain.bean.ListaServiciosIncluidos;

import java.util.ArrayList;
import java.util.List;

public class ListaServiciosIncluidosToDtoMapper {

    /**
     * Package-private, so only code in this package, such as its factory, can create instances;
     * all the mapping work is done by the static methods.
     */
    ListaServiciosIncluidosToDtoMapper() {
    }

    public static ListaServiciosIncluidos toBusinessObject(ListaServiciosIncluidosDto listaServiciosInclidosDto) {
        ListaServiciosIncluidos listaServiciosIncluidos = new ListaServiciosIncluidos();

        if (listaServiciosInclidosDto != null) {
            listaServiciosIncluidos.setSeccion(listaServiciosInclidosDto.getSeccion());
            listaServiciosIncluidos.setServicios(ServiciosToDtoMapper.transformListServicios(listaServiciosInclidosDto.getServicios()));
        }

        return listaServiciosIncluidos;
    }


    /**
     * A null input gives an empty list. Otherwise the result keeps input order, with one entry per
     * element and null elements turned into empty ListaServiciosIncluidos objects.
     */
    public static List<ListaServiciosIncluidos> transformListDetalleServicios(List<ListaServiciosIncluidosDto> listaServiciosIncluidosDtoList) {

        List<ListaServiciosIncluidos> listaServiciosIncluidosList = new ArrayList<>();
        if (listaServiciosIncluidosDtoList != null) {
            for (ListaServiciosIncluidosDto listaServiciosIncluidosDto : listaServiciosIncluidosDtoList) {
                listaServiciosIncluidosList.add(toBusinessObject(listaServiciosIncluidosDto));
            }
        } else {
            listaServiciosIncluidosList.clear();
        }

        return listaServiciosIncluidosList;
    }

}
