/*
 * Builds request DTOs from domain TarjetaPendiente cards: each card becomes a ListaOrdenDetalleDto
 * carrying a description, document code, parsed amount and customer id.
 * transformRequestListRecibos applies the single-card conversion to each card in order.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ListaOrdenDetalleDto;
import com.quadevio.domain.bean.RecibosHistoria.TarjetaPendiente;

import java.util.ArrayList;
import java.util.List;

public class RecibosRequestToDtoMapper {

    public static ListaOrdenDetalleDto transformListaOrdenDetalle (TarjetaPendiente listaOrden) {
        ListaOrdenDetalleDto detalle = new ListaOrdenDetalleDto();
        if (listaOrden != null) {
            // The description suffix depends on the services. With exactly one service whose tipo
            // is "POSTPAGO", the suffix is that service's first product. Otherwise it is the
            // customer id, so descripcion "Hogar" with customerId "123" gives "Hogar-123". The
            // servicios list and the tipo must be non-null.
            if (listaOrden.getServicios().size() == 1 && listaOrden.getServicios().get(0).getTipo().equals("POSTPAGO")) {
                detalle.setProdDesc(listaOrden.getDescripcion()+"-" + listaOrden.getServicios().get(0).getProductos().get(0));
            } else {
                detalle.setProdDesc(listaOrden.getDescripcion()+"-"+listaOrden.getCustomerId());

            }
            detalle.setProdCodigo(listaOrden.getNumeroDocumento());
            // monto must be numeric text: for example, "12.50" gives 12.5f. Non-numeric text
            // throws NumberFormatException, and null throws NullPointerException.
            detalle.setMonto(Float.parseFloat(listaOrden.getMonto()));
            detalle.setCustomerId(listaOrden.getCustomerId());
        }
        return detalle;
    }

    public static List<ListaOrdenDetalleDto> transformRequestListRecibos (List<TarjetaPendiente> listOrdenes) {
        List<ListaOrdenDetalleDto> listOrden = new ArrayList<>();
        // Null or empty input gives an empty list. A null element becomes an empty
        // ListaOrdenDetalleDto rather than being skipped.
        if(listOrdenes != null && !listOrdenes.isEmpty() ){
            for(TarjetaPendiente item : listOrdenes){
                listOrden.add(transformListaOrdenDetalle(item));
            }
        }
        return listOrden;
    }

}
