/*
 * Models a purchase and top-up history: an AuditResponse plus a Historial that keeps two lists,
 * one for purchases and one for top-ups, each with its own text for when the list is empty. Both
 * lists use HistorialComprasRecargas, which groups Operation entries under one date string, so
 * data nests from Historial to dated groups to single operations. Every value, amounts included,
 * is a String passed through without parsing.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class ObtenerHistorialCompra {

    private Historial historial;

    private AuditResponse auditResponse;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public Historial getHistorial() {
        return historial;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setHistorial(Historial historial) {
        this.historial = historial;
    }

    public static class Historial{

        /**
         * Companion text for an empty purchases list. Nothing here chooses between this text and
         * the list; that is left to the reader.
         */
        private String textoListaVaciaCompras;
        private String textoListaVaciaRecarga;
        /**
         * Purchases and top-ups share the element type HistorialComprasRecargas, so a purchase
         * group and a top-up group have the same shape.
         */
        private List<HistorialComprasRecargas> historialCompras;
        private List<HistorialComprasRecargas> historialRecargas;

        public List<HistorialComprasRecargas> getHistorialCompras() {
            return historialCompras;
        }

        public List<HistorialComprasRecargas> getHistorialRecargas() {
            return historialRecargas;
        }

        public String getTextoListaVaciaCompras() {
            return textoListaVaciaCompras;
        }

        public String getTextoListaVaciaRecarga() {
            return textoListaVaciaRecarga;
        }

        public void setHistorialCompras(List<HistorialComprasRecargas> historialCompras) {
            this.historialCompras = historialCompras;
        }

        public void setHistorialRecargas(List<HistorialComprasRecargas> historialRecargas) {
            this.historialRecargas = historialRecargas;
        }

        public void setTextoListaVaciaCompras(String textoListaVaciaCompras) {
            this.textoListaVaciaCompras = textoListaVaciaCompras;
        }

        public void setTextoListaVaciaRecarga(String textoListaVaciaRecarga) {
            this.textoListaVaciaRecarga = textoListaVaciaRecarga;
        }
    }

    public static class HistorialComprasRecargas {

        /**
         * Date of the group as text. No parsing or sorting is applied here, so groups keep the
         * order of the list that holds them.
         */
        private String date;
        /**
         * The operations under this date; null until set.
         */
        private List<Operation> operacionList;

        public String getDate() {
            return date;
        }

        public List<Operation> getOperacionList() {
            return operacionList;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setOperacionList(List<Operation> operacionList) {
            this.operacionList = operacionList;
        }
    }

    public static class Operation {

        /**
         * Amount held as text under the name ammount. getAmmount and setAmmount keep that
         * spelling, so property lookups must use it too.
         */
        private String ammount;
        private String businessName;
        private String description;
        /**
         * Movement and payment types are free text rather than enums, so any value is accepted.
         */
        private String movementType;
        private String paymentType;
        private String validity;

        public String getAmmount() {
            return ammount;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getDescription() {
            return description;
        }

        public String getMovementType() {
            return movementType;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getValidity() {
            return validity;
        }

        public void setAmmount(String ammount) {
            this.ammount = ammount;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMovementType(String movementType) {
            this.movementType = movementType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }
}
