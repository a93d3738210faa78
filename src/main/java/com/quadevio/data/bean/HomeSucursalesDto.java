/*
 * Holds an optional AuditResponseDto and a client alias, a URL string and a service
 * classification. It also holds a list of SucursalEntity items, a boolean flag and a nested
 * PuntosSegmento with a flag, a points count and a segment. Every member only reads or writes its
 * own field.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.data.bean.tables.SucursalEntity;

import java.util.List;

public class HomeSucursalesDto {

    private @Nullable
    AuditResponseDto auditResponse;
    private String aliasCliente;
    private String urlCompraPaquete;
    private String clasificacionTipoServicio;
    /**
     * The explicit null is the same as the default for a reference field. getSucursales returns
     * null until setSucursales runs, so check before iterating.
     */
    private List<SucursalEntity> sucursales = null;
    /**
     * Primitive boolean, so when never set it reads false, and an unset flag cannot be told apart
     * from false.
     */
    private boolean flagActivarIFI;
    private PuntosSegmento puntosYsegmentos;

    public String getAliasCliente() {
        return aliasCliente;
    }

    public @Nullable AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public String getClasificacionTipoServicio() {
        return clasificacionTipoServicio;
    }

    public PuntosSegmento getPuntosYsegmentos() {
        return puntosYsegmentos;
    }

    public List<SucursalEntity> getSucursales() {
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

    public void setAuditResponse(@Nullable AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setClasificacionTipoServicio(String clasificacionTipoServicio) {
        this.clasificacionTipoServicio = clasificacionTipoServicio;
    }

    public void setFlagActivarIFI(boolean flagActivarIFI) {
        this.flagActivarIFI = flagActivarIFI;
    }

    public void setPuntosYsegmentos(PuntosSegmento puntosYsegmentos) {
        this.puntosYsegmentos = puntosYsegmentos;
    }

    public void setSucursales(List<SucursalEntity> sucursales) {
        this.sucursales = sucursales;
    }

    public void setUrlCompraPaquete(String urlCompraPaquete) {
        this.urlCompraPaquete = urlCompraPaquete;
    }



    /**
     * Not static, so an instance needs an enclosing HomeSucursalesDto, as in home.new
     * PuntosSegmento().
     */
    public class PuntosSegmento{
        private boolean flag;
        /**
         * Stored as puntos but exposed through getTotalPuntos and setTotalPuntos, so the bean
         * property name is totalPuntos. As a primitive int, it reads 0 when unset.
         */
        private int puntos;
        private String segmento;

        public String getSegmento() {
            return segmento;
        }

        public int getTotalPuntos() {
            return puntos;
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
            this.puntos = totalPuntos;
        }
    }
}
