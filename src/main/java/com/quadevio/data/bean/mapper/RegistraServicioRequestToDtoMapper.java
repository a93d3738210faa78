package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.RequestRegistraServicioPrincipal;
import com.quadevio.domain.bean.Sucursal;

import java.util.ArrayList;
import java.util.List;

/**
 * Convierte una lista de Sucursal en RequestRegistraServicioPrincipal.
 */
public class RegistraServicioRequestToDtoMapper {
    /**
     * Package-private, so instances come only from this package, such as through its factory; the
     * mapping methods themselves are static.
     */
    RegistraServicioRequestToDtoMapper() {}

    /**
     * Devuelve el Objeto RequestRegistraServicioPrincipal
     *
     * @param servicios lista de sucursales con los servicios a registrar
     * @param codCliente código del cliente
     * @return solicitud con el código del cliente y la lista de servicios, vacía si no hay servicios
     */
    public static RequestRegistraServicioPrincipal toBusinessObject(List<Sucursal>servicios,String codCliente) {
        RequestRegistraServicioPrincipal requestRegistraServicioPrincipal = new RequestRegistraServicioPrincipal();
        // With a null or empty list the request stays blank: the client code is not set either,
        // even when one is given.
        if(servicios !=null && ! servicios.isEmpty()) {
            requestRegistraServicioPrincipal.setCodCliente(codCliente);
            requestRegistraServicioPrincipal.setListaServiciosArrayList(transformListaServicios(servicios));
        }
        return requestRegistraServicioPrincipal;
    }

    /**
     * Keeps the input order; a null or empty input gives an empty list, and null entries become
     * empty ListaServicios items.
     */
    public static ArrayList<RequestRegistraServicioPrincipal.ListaServicios> transformListaServicios(List<Sucursal> listaSuc) {
        ArrayList<RequestRegistraServicioPrincipal.ListaServicios>  lista= new ArrayList<>();
        if(listaSuc !=null && ! listaSuc.isEmpty()){
            for(Sucursal suc: listaSuc ){
                lista.add(transformSucursal(suc));
            }
        }
        return lista;
    }



    public static RequestRegistraServicioPrincipal.ListaServicios transformSucursal(Sucursal sucursal){
        RequestRegistraServicioPrincipal.ListaServicios listaServicio= new RequestRegistraServicioPrincipal.ListaServicios();
        if(sucursal !=null){
            listaServicio.setOrden(sucursal.getOrden());
            listaServicio.setCodServicio(sucursal.getCoId());
        }
        return listaServicio;
    }





}
