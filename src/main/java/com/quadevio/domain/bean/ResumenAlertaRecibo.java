/*
 * Carries a receipt-alert summary for one line and document. The outer class holds the identifiers
 * (msisdn, tipoDocumento, numeroDocumento), an AuditResponse and two lists: per-account Detalle
 * rows and per-group Resumen counts. Each nested row type is a flat value holder. Getters hand
 * back the stored ArrayList itself, so changes a caller makes to it show up in this object.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unlike its nested Detalle and Resumen, this class does not itself implement Serializable.
 */
public class ResumenAlertaRecibo {
    private AuditResponse auditResponse;
    /**
     * Stored as given and null until setDetalle is called. No copy is made on set or on get.
     */
    private ArrayList<Detalle> detalle;
    private String msisdn;
    private String numeroDocumento;
    private ArrayList<Resumen> resumen;
    private String tipoDocumento;

    public AuditResponse getAuditResponse() {
        return this.auditResponse;
    }

    public ArrayList<Detalle> getDetalle() {
        return this.detalle;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public String getNumeroDocumento() {
        return this.numeroDocumento;
    }

    public ArrayList<Resumen> getResumen() {
        return this.resumen;
    }

    public String getTipoDocumento() {
        return this.tipoDocumento;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setDetalle(ArrayList<Detalle> detalle) {
        this.detalle = detalle;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setResumen(ArrayList<Resumen> resumen) {
        this.resumen = resumen;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    /**
     * One alert row per account. cantidadRecibos, cargoFijo and monto are primitives, so a value
     * never set reads as 0 or 0.0 and can't be told apart from a real zero.
     */
    public static class Detalle implements Serializable {
        private String alerta;
        private int cantidadRecibos;
        private double cargoFijo;
        private String descripcion;
        private String grupo;
        private String idCuenta;
        /**
         * monto and cargoFijo are double, so sums of them carry binary rounding; for example, 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double monto;
        private String simboloMoneda;

        public String getAlerta() {
            return this.alerta;
        }

        public int getCantidadRecibos() {
            return this.cantidadRecibos;
        }

        public double getCargoFijo() {
            return this.cargoFijo;
        }

        public String getDescripcion() {
            return this.descripcion;
        }

        public String getGrupo() {
            return this.grupo;
        }

        public String getIdCuenta() {
            return this.idCuenta;
        }

        public double getMonto() {
            return this.monto;
        }

        public String getSimboloMoneda() {
            return this.simboloMoneda;
        }

        public void setAlerta(String alerta) {
            this.alerta = alerta;
        }

        public void setCantidadRecibos(int cantidadRecibos) {
            this.cantidadRecibos = cantidadRecibos;
        }

        public void setCargoFijo(double cargoFijo) {
            this.cargoFijo = cargoFijo;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setGrupo(String grupo) {
            this.grupo = grupo;
        }

        public void setIdCuenta(String idCuenta) {
            this.idCuenta = idCuenta;
        }

        public void setMonto(double monto) {
            this.monto = monto;
        }

        public void setSimboloMoneda(String simboloMoneda) {
            this.simboloMoneda = simboloMoneda;
        }
    }

    /**
     * Receipt count per grupo. Nothing in this code links these entries to the Detalle rows that
     * carry the same grupo.
     */
    public static class Resumen implements Serializable {
        private int cantidadRecibos;
        private String grupo;

        public int getCantidadRecibos() {
            return this.cantidadRecibos;
        }

        public String getGrupo() {
            return this.grupo;
        }

        public void setCantidadRecibos(int cantidadRecibos) {
            this.cantidadRecibos = cantidadRecibos;
        }

        public void setGrupo(String grupo) {
            this.grupo = grupo;
        }
    }
}
