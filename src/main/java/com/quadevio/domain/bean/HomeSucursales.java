/*
 * Groups what a home view of branches needs: a client alias, a points-and-segment summary, a list
 * of Sucursal entries, an activation flag, a purchase URL and an AuditResponse. Setters and
 * getters store and return the references as given, with no copying or checks. The nested
 * PuntosSegmento holds a points total, a segment text and a flag; because it is static, it can be
 * built without an enclosing HomeSucursales.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class HomeSucursales {

    private String aliasCliente;
    private PuntosSegmento puntosYsegmentos;
    /**
     * Starts null rather than empty, so callers must check for null before iterating.
     */
    private List<Sucursal> sucursales = null;
    private boolean flagActivarIFI;
    private String urlCompraPaquete;
    private AuditResponse auditResponse;


    /**
     * Leaves every field at its default: null references and false for the flag.
     */
    public HomeSucursales() {
        sucursales = null;
    }

    public String getAliasCliente() {
        return aliasCliente;
    }

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public PuntosSegmento getPuntosYsegmentos() {
        return puntosYsegmentos;
    }

    public List<Sucursal> getSucursales() {
        return sucursales;
    }

    public String getUrlCompraPaquete() {
        return urlCompraPaquete;
    }

    public boolean isFlagActivarIFI() {
        return flagActivarIFI;
    }

    public void setAliasCliente(String aliasCliente) {
        this.aliasCliente = aliasCliente;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setFlagActivarIFI(boolean flagActivarIFI) {
        this.flagActivarIFI = flagActivarIFI;
    }

    public void setPuntosYsegmentos(PuntosSegmento puntosYsegmentos) {
        this.puntosYsegmentos = puntosYsegmentos;
    }

    public void setSucursales(List<Sucursal> sucursales) {
        this.sucursales = sucursales;
    }

    public void setUrlCompraPaquete(String urlCompraPaquete) {
        this.urlCompraPaquete = urlCompraPaquete;
    }

    /**
     * Sets only the audit and branch list; the alias, points summary, flag and URL keep their
     * defaults.
     */
    public HomeSucursales(AuditResponse auditResponse, List<Sucursal> sucursales) {
        this.auditResponse = auditResponse;
        this.sucursales = sucursales;
    }

    public static class PuntosSegmento {

        private boolean flag;

        private String segmento;

        /**
         * Whole points only, and 0 when never set.
         */
        private int totalPuntos;

        public String getSegmento() {
            return segmento;
        }

        public int getTotalPuntos() {
            return totalPuntos;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setSegmento(String segmento) {
            this.segmento = segmento;
        }

        public void setTotalPuntos(int totalPuntos) {
            this.totalPuntos = totalPuntos;
        }
    }
}
