/*
 * Request holding a client code and an ordered list of ListaServicios entries, each pairing a
 * service code with an orden value kept as a String.
 */
package com.quadevio.data.bean;

import java.util.ArrayList;

/**
 * Fields are package-private, so code in com.quadevio.data.bean can reach them without the
 * accessors. The list is exposed as listaServiciosArrayList by accessor name.
 */
public class RequestRegistraServicioPrincipal {
    String codCliente;
    ArrayList<ListaServicios> listaServicios;

    public String getCodCliente() {
        return codCliente;
    }

    public ArrayList<ListaServicios> getListaServiciosArrayList() {
        return listaServicios;
    }

    public void setCodCliente(String codCliente) {
        this.codCliente = codCliente;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through the getter.
     */
    public void setListaServiciosArrayList(ArrayList<ListaServicios> listaServiciosArrayList) {
        this.listaServicios = listaServiciosArrayList;
    }

    /**
     * Static nested, so entries can be created without an enclosing request, unlike the inner
     * classes in RecibosHistoriaDto.
     */
    public static class ListaServicios {
        String codServicio;
        /**
         * Kept as a String, so comparing orden values compares text: "10" sorts before "9".
         */
        String orden;

        public String getCodServicio() {
            return codServicio;
        }

        public String getOrden() {
            return orden;
        }

        public void setCodServicio(String codServicio) {
            this.codServicio = codServicio;
        }

        public void setOrden(String orden) {
            this.orden = orden;
        }
    }
}
