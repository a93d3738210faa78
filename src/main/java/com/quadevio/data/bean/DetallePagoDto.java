/*
 * Carries a payment's order-detail lines as one list of ListaOrdenDetalleDto.
 */
package com.quadevio.data.bean;

import java.util.List;

public class DetallePagoDto {

    private List<ListaOrdenDetalleDto> listaOrdenDetalle;

    /**
     * This is the only constructor, and it keeps the caller's list object itself, so later changes
     * to that list show up here.
     */
    public DetallePagoDto(List<ListaOrdenDetalleDto> listaOrdenDetalle) {
        this.listaOrdenDetalle = listaOrdenDetalle;
    }

    public List<ListaOrdenDetalleDto> getListaOrdenDetalle() {
        return listaOrdenDetalle;
    }

    public void setListaOrdenDetalle(List<ListaOrdenDetalleDto> listaOrdenDetalle) {
        this.listaOrdenDetalle = listaOrdenDetalle;
    }
}
