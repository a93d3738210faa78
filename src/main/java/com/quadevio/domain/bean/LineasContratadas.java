/*
 * Describes a set of contracted lines: a date, a title, an AuditResponse and a list of Sucursales
 * entries, each holding the client, contract, number and service-type identifiers of one line.
 * fecha, sucursales and titulo are public, so code can read or replace them directly as well as
 * through the accessors; auditResponse goes only through its accessors. The list is typed as
 * ArrayList, so the setter accepts only that class, not any List.
 */
package com.quadevio.domain.bean;

import java.util.ArrayList;

public class LineasContratadas {

    /**
     * Static nested type. Its fields have package access, so classes in com.quadevio.domain.bean can
     * reach them without the accessors. All identifiers are Strings.
     */
    public static class Sucursales {

        String coId;
        String customerId;
        String idCliente;
        /**
         * Kept as text, so leading zeros or symbols survive unchanged.
         */
        String numero;
        String tipoCliente;
        String tipoServicio;

        public String getCoId() {
            return coId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getIdCliente() {
            return idCliente;
        }

        public String getNumero() {
            return numero;
        }

        public String getTipoCliente() {
            return tipoCliente;
        }

        public String getTipoServicio() {
            return tipoServicio;
        }

        public void setCoId(String coId) {
            this.coId = coId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setIdCliente(String idCliente) {
            this.idCliente = idCliente;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }

        public void setTipoCliente(String tipoCliente) {
            this.tipoCliente = tipoCliente;
        }

        public void setTipoServicio(String tipoServicio) {
            this.tipoServicio = tipoServicio;
        }
    }
    /**
     * Date kept as a String with no parsing.
     */
    public String fecha;
    /**
     * Null until set. getSucursales returns this same list object, so changes a caller makes to it
     * show here too.
     */
    public ArrayList<Sucursales> sucursales;
    public String titulo;
    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public String getFecha() {
        return fecha;
    }

    public ArrayList<Sucursales> getSucursales() {
        return sucursales;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setSucursales(ArrayList<Sucursales> sucursales) {
        this.sucursales = sucursales;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
