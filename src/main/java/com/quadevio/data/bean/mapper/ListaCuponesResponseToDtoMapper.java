/*
 * Builds a ListaCupones domain object from its DTO, copying the new and popular coupon lists into
 * fresh lists and passing the audit data through AuditResponseDtoMapper. getCupon separately
 * copies the fields of one domain Cupon into a new Cupon.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ListaCuponesDto;
import com.quadevio.domain.bean.Cupon;
import com.quadevio.domain.bean.ListaCupones;

import java.util.ArrayList;
import java.util.List;

public final class ListaCuponesResponseToDtoMapper {

    /**
     * Input and output are both the domain Cupon; a null input gives a new Cupon with no fields
     * set.
     */
    public static Cupon getCupon(Cupon c){
        Cupon cupon = new Cupon();

        if(c != null){
            cupon.setCategoria(c.getCategoria());
            cupon.setCodigo(c.getCodigo());
            cupon.setDescripcion_corta(c.getDescripcion_corta());
            cupon.setDescripcion_larga(c.getDescripcion_larga());
            cupon.setDescuento(c.getDescuento());
            cupon.setCategoria(c.getCategoria());
            cupon.setEmpresa(c.getEmpresa());
            cupon.setFavorito(c.getFavorito());
            cupon.setFecha_fin(c.getFecha_fin());
            cupon.setFecha_inicio(c.getFecha_inicio());
            cupon.setId(c.getId());
            cupon.setIdCupon(c.getIdCupon());
            cupon.setPorVencer(c.getPorVencer());
            cupon.setPrioridad(c.getPrioridad());
            cupon.setPromocional(c.getPromocional());
            cupon.setTitulo(c.getTitulo());
            cupon.setUrlImagen(c.getUrlImagen());
        }

        return cupon;
    }

    /**
     * Returns a new list, even for null input, holding the same Cupon elements as the source;
     * getCupon is not applied, so the coupons are shared with the DTO's list.
     */
    public static List<Cupon> getListCupon(List<Cupon> cuponList){

        List<Cupon> listCupon = new ArrayList<>();

        if(cuponList != null){
            listCupon.addAll(cuponList);
        }

        return listCupon;
    }

    /**
     * A null DTO yields an empty ListaCupones, and each coupon list is always set to a non-null
     * list when the DTO is present.
     */
    public static ListaCupones toBusinessObject(ListaCuponesDto listaCuponesDto){
        ListaCupones listaCupones = new ListaCupones();

        if(listaCuponesDto != null){
            listaCupones.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(listaCuponesDto.getAuditResponse()));
            listaCupones.setListNuevos(getListCupon(listaCuponesDto.getListNuevos()));
            listaCupones.setListPopular(getListCupon(listaCuponesDto.getListPopular()));
            // The points-and-segment value is passed to the setter as it is, with no mapping step.
            listaCupones.setPuntosySegmento(listaCuponesDto.getPuntosySegmento());
        }

        return listaCupones;
    }
}
