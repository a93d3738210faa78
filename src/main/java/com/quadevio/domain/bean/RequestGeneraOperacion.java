/*
 * Serializable request bean pairing the nroTelefono string with a list of Documento entries. Each
 * entry holds moneda, monto, numero and tipo.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.List;

public class RequestGeneraOperacion implements Serializable {

    /**
     * Java serialization of the request works only if the List implementation placed here is
     * itself serializable, since the field is typed as the List interface.
     */
    private List<Documento> listaDocumentos;
    private String nroTelefono;

    public List<Documento> getListaDocumentos() {
        return listaDocumentos;
    }

    public String getNroTelefono() {
        return nroTelefono;
    }

    public void setListaDocumentos(List<Documento> listaDocumentos) {
        this.listaDocumentos = listaDocumentos;
    }

    public void setNroTelefono(String nroTelefono) {
        this.nroTelefono = nroTelefono;
    }

    public static class Documento implements Serializable {

        private String moneda;
        /**
         * Primitive double, so an unset monto reads as 0.0. Decimal amounts are held in binary
         * floating point, so values such as 0.1 are not exact.
         */
        private double monto;
        private String numero;
        private String tipo;

        public String getMoneda() {
            return moneda;
        }

        public double getMonto() {
            return monto;
        }

        public String getNumero() {
            return numero;
        }

        public String getTipo() {
            return tipo;
        }

        public void setMoneda(String moneda) {
            this.moneda = moneda;
        }

        public void setMonto(double monto) {
            this.monto = monto;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }
}
