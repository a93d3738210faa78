/*
 * Holds an optional AuditResponseDto, two lists of domain Cupon objects and a
 * ListaCupones.PuntosySegmento. It uses those domain types directly, with no separate DTO types
 * between.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.domain.bean.Cupon;
import com.quadevio.domain.bean.ListaCupones;

import java.util.List;

public class ListaCuponesDto {

    private @Nullable
    AuditResponseDto auditResponse;
    private @Nullable
    List<Cupon> cuponesNuevos;
    private @Nullable
    List<Cupon> cuponesRecomendados;
    private @Nullable
    ListaCupones.PuntosySegmento puntosYsegmentos;

    public @Nullable AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    /**
     * getListNuevos returns cuponesNuevos and getListPopular returns cuponesRecomendados. Each
     * list is returned as stored and may be null.
     */
    public @Nullable List<Cupon> getListNuevos() {
        return cuponesNuevos;
    }

    public @Nullable List<Cupon> getListPopular() {
        return cuponesRecomendados;
    }

    public @Nullable ListaCupones.PuntosySegmento getPuntosySegmento() {
        return puntosYsegmentos;
    }

    public void setAuditResponse(@Nullable AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setListNuevos( List<Cupon> cuponesNuevos) {
        this.cuponesNuevos = cuponesNuevos;
    }

    public void setListPopular( List<Cupon> cuponesRecomendados) {
        this.cuponesRecomendados = cuponesRecomendados;
    }

    public void setPuntosySegmento( ListaCupones.PuntosySegmento puntosYsegmentos) {
        this.puntosYsegmentos = puntosYsegmentos;
    }
}
