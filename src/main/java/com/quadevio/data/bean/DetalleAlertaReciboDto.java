/*
 * Holds a document type and number, a msisdn, an AuditResponseDto and two lists of rows.
 * ResumenDto rows carry a count and a grupo. DetalleDto rows carry amounts, texts, an account id
 * and a currency symbol. The getters return the stored lists themselves, so changes made through
 * them show up in this object.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.ArrayList;

public class DetalleAlertaReciboDto {

    /**
     * No field has an initial value, so each reference field reads as null until it is set, and
     * the setters accept null.
     */
    private AuditResponseDto auditResponse;
    private String tipoDocumento;
    private String numeroDocumento;
    private ArrayList<ResumenDto> resumen;
    private ArrayList<DetalleDto> detalle;
    private String msisdn;


    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    /**
     * Returns the list instance that is held, not a copy, so adding or removing rows through it
     * changes this object.
     */
    public ArrayList<DetalleDto> getDetalle() {
        return detalle;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public ArrayList<ResumenDto> getResumen() {
        return resumen;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setAuditResponse(@Nullable AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setDetalle(@Nullable ArrayList<DetalleDto> detalle) {
        this.detalle = detalle;
    }

    public void setMsisdn(@Nullable String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNumeroDocumento(@Nullable String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setResumen(@Nullable ArrayList<ResumenDto> resumen) {
        this.resumen = resumen;
    }

    public void setTipoDocumento(@Nullable String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    /**
     * This class is not static, so an instance can only be made from an existing
     * DetalleAlertaReciboDto, for example outer.new ResumenDto(). Creating one without an
     * enclosing object does not compile.
     */
    public class ResumenDto{
        /**
         * Primitive int, so a row whose count was never set reads 0 rather than null.
         */
        private int cantidadRecibos;
        private String grupo;

        public int getCantidadRecibos() {
            return cantidadRecibos;
        }

        public String getGrupo() {
            return grupo;
        }

        public void setCantidadRecibos(int cantidadRecibos) {
            this.cantidadRecibos = cantidadRecibos;
        }

        public void setGrupo(String grupo) {
            this.grupo = grupo;
        }
    }

    /**
     * This class is static, so unlike ResumenDto it can be created on its own with new
     * DetalleAlertaReciboDto.DetalleDto().
     */
    public static class DetalleDto {
        private String alerta;
        private int cantidadRecibos;
        /**
         * cargoFijo and monto are primitive doubles, so they read 0.0 when unset. Being binary
         * floating point, they cannot hold every decimal amount exactly: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double cargoFijo;
        private String descripcion;
        private String grupo;
        private String idCuenta;
        private double monto;
        /**
         * Kept as plain text beside monto; nothing in this class formats or combines the two.
         */
        private String simboloMoneda;

        public String getAlerta() {
            return alerta;
        }

        public int getCantidadRecibos() { return cantidadRecibos; }

        public double getCargoFijo() {
            return cargoFijo;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getGrupo() {
            return grupo;
        }

        public String getIdCuenta() {
            return idCuenta;
        }

        public double getMonto() {
            return monto;
        }

        public String getSimboloMoneda() {
            return simboloMoneda;
        }

        public void setAlerta(@Nullable String alerta) {
            this.alerta = alerta;
        }

        public void setCantidadRecibos(int cantidadRecibos) { this.cantidadRecibos = cantidadRecibos; }

        public void setCargoFijo(double cargoFijo) {
            this.cargoFijo = cargoFijo;
        }

        public void setDescripcion(@Nullable String descripcion) {
            this.descripcion = descripcion;
        }

        public void setGrupo(@Nullable String grupo) {
            this.grupo = grupo;
        }

        public void setIdCuenta(@Nullable String idCuenta) {
            this.idCuenta = idCuenta;
        }

        public void setMonto(double monto) { this.monto = monto; }

        public void setSimboloMoneda(@Nullable String simboloMoneda) {
            this.simboloMoneda = simboloMoneda;
        }
    }
}
