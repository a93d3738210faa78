/*
 * Maps a nested JSON body through Gson. The top level is an AuditResponseDto and a Historial.
 * Historial holds two lists of HistorialComprasRecargas plus two text fields. Each
 * HistorialComprasRecargas pairs a fecha string with a list of Operacion entries, and each
 * Operacion is six strings. Data only nests downward, from outer object to Historial to groups to
 * operations, and no member computes anything.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import androidx.annotation.Nullable;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.List;

public class HistorialComprasDto {



    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;
    @SerializedName("historial")
    private Historial historial;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public Historial getHistorial() {
        return historial;
    }

    public void setAuditResponse(@Nullable AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setHistorial(Historial historial) {
        this.historial = historial;
    }



    /**
     * Static nested class, so it can be created without an HistorialComprasDto instance. The same
     * holds for the other two nested classes.
     */
    public static class Historial {
        @SerializedName("historialCompras")
        private List<HistorialComprasRecargas> historialCompras;
        @SerializedName("historialRecargas")
        private List<HistorialComprasRecargas> historialRecargas;
        /**
         * The JSON keys end in Compras and Recarga, matching their fields exactly. Renaming either
         * field changes nothing in parsing while its annotation keeps the key.
         */
        @SerializedName("textoListaVaciaCompras")
        private String textoListaVaciaCompras;
        @SerializedName("textoListaVaciaRecarga")
        private String textoListaVaciaRecarga;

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
         * The JSON key fecha maps to field date. The value stays a raw string and is not parsed to
         * a date type, so sorting or comparing it works on the text.
         */
        @SerializedName("fecha")
        private String date;
        @SerializedName("operaciones")
        private List<Operacion> operacionList;

        public String getDate() {
            return date;
        }

        public List<Operacion> getOperacionList() {
            return operacionList;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setOperacionList(List<Operacion> operacionList) {
            this.operacionList = operacionList;
        }
    }
    public static class Operacion {

        /**
         * monto arrives as a string, so arithmetic needs parsing first. For example,
         * Double.parseDouble("12.50") gives 12.5, but any symbol or comma in the text makes that
         * call throw NumberFormatException.
         */
        @SerializedName("monto")
        private String ammount;
        @SerializedName("nombreComercial")
        private String businessName;
        @SerializedName("descripcion")
        private String description;
        @SerializedName("tipoMovimiento")
        private String movementType;
        @SerializedName("tipoPago")
        private String paymentType;
        @SerializedName("vigencia")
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

        public void setAmmount(@Nullable String ammount) {
            this.ammount = ammount;
        }

        public void setBusinessName(@Nullable String businessName) {
            this.businessName = businessName;
        }

        public void setDescription(@Nullable String description) {
            this.description = description;
        }

        public void setMovementType(@Nullable String movementType) {
            this.movementType = movementType;
        }

        public void setPaymentType(@Nullable String paymentType) {
            this.paymentType = paymentType;
        }

        public void setValidity(@Nullable String validity) {
            this.validity = validity;
        }
    }




}
