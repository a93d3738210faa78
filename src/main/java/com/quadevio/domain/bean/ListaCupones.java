/*
 * Carries two coupon lists, new and recommended, together with an AuditResponse and a
 * points-and-segment summary. Accessor names differ from the fields: getListNuevos and
 * setListNuevos work on cuponesNuevos, getListPopular and setListPopular work on
 * cuponesRecomendados, and isFlagError and setFlagError work on PuntosySegmento's flag.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class ListaCupones {

    private AuditResponse auditResponse;
    private List<Cupon> cuponesNuevos, cuponesRecomendados;
    private PuntosySegmento puntosYsegmentos;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public List<Cupon> getListNuevos() {
        return cuponesNuevos;
    }

    public List<Cupon> getListPopular() {
        return cuponesRecomendados;
    }

    public PuntosySegmento getPuntosySegmento() {
        return puntosYsegmentos;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setListNuevos(List<Cupon> listNuevos) {
        this.cuponesNuevos = listNuevos;
    }

    public void setListPopular(List<Cupon> listPopular) {
        this.cuponesRecomendados = listPopular;
    }

    public void setPuntosySegmento(PuntosySegmento puntosYsegmentos) {
        this.puntosYsegmentos = puntosYsegmentos;
    }

    /**
     * Inner, not static, class: each instance is tied to a ListaCupones and is created as
     * lista.new PuntosySegmento(), never from a static context alone.
     */
    public class PuntosySegmento {

        /**
         * Whole points, 0 by default.
         */
        private int puntos;
        private String segmento;
        private boolean flag;

        public int getPuntos() {
            return puntos;
        }

        public String getSegmento() {
            return segmento;
        }

        public boolean isFlagError() {
            return flag;
        }

        public void setFlagError(boolean flagError) {
            this.flag = flagError;
        }

        public void setPuntos(int puntos) {
            this.puntos = puntos;
        }

        public void setSegmento(String segmento) {
            this.segmento = segmento;
        }
    }
}
