/*
 * Extends BaseResponseDto with its own type as argument. It holds an AuditResponseDto, a fecha
 * string, a titulo string and a list of SucursalesDto rows, each row made of six strings. Every
 * member only stores or returns a value.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.ArrayList;

public class LineasContratadasDto extends BaseResponseDto<LineasContratadasDto> {

    /**
     * The fields are public, so code can read and write them directly as well as through the
     * accessors, and both routes touch the same value.
     */
    public AuditResponseDto auditResponse;
    public String fecha;
    public ArrayList<SucursalesDto> sucursales;
    public String titulo;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public String getFecha() {
        return fecha;
    }

    /**
     * The accessor names end in SucursalesDto while the field is sucursales. The list is returned
     * as stored, not copied.
     */
    public ArrayList<SucursalesDto> getSucursalesDto() {
        return sucursales;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setAuditResponse(@Nullable AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setFecha(@Nullable String fecha) {
        this.fecha = fecha;
    }

    public void setSucursalesDto(@Nullable ArrayList<SucursalesDto> sucursalesDto) {
        this.sucursales = sucursalesDto;
    }

    public void setTitulo(@Nullable String titulo) {
        this.titulo = titulo;
    }

    /**
     * Static, so rows can be built alone with new LineasContratadasDto.SucursalesDto(). Its fields
     * have no access modifier, so code in package com.quadevio.data.bean can reach them directly,
     * while other packages must use the accessors.
     */
    public static class SucursalesDto{
        /**
         * Ids such as coId and customerId are kept as strings, so leading zeros survive and
         * comparisons are by text: "007" does not equal "7".
         */
        String coId;
        String customerId;
        String idCliente;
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
}
