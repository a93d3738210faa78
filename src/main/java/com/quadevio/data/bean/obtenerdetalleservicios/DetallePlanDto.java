/*
 * Bean for a plan detail: a title, a reinicioCiclo block and a list of ItemDto. Unlike
 * AuditResponseDto it has no @SerializedName annotations, so the field names themselves are the
 * names a name-based mapper would have to match.
 */
package com.quadevio.data.bean.obtenerdetalleservicios;

import java.util.List;

/**
 * POJO Bean DetallePlanDto.
 */
public class DetallePlanDto {
    private ReinicioCicloDto reinicioCiclo;
    private String titulo;
    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating.
     */
    private List<ItemDto> items = null;

    public List<ItemDto> getItems() {
        return items;
    }

    public ReinicioCicloDto getReinicioCiclo() {
        return reinicioCiclo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setItems(List<ItemDto> items) {
        this.items = items;
    }

    public void setReinicioCiclo(ReinicioCicloDto dto) {
        reinicioCiclo = dto;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * POJO Bean ReinicioCicloDto.
     */
    public class ReinicioCicloDto {
        /**
         * ReinicioCicloDto is a non-static inner class, so Java code can create one only through
         * an enclosing DetallePlanDto instance, as outer.new ReinicioCicloDto().
         */
        private String descripcion;
        private String dia;
        /**
         * A string, like dia and mes, so any date arithmetic needs parsing first.
         */
        private String diasRestantes;
        private String mes;

        public String getDescripcion() {
            return descripcion;
        }

        public String getDia() {
            return dia;
        }

        public String getDiasRestantes() {
            return diasRestantes;
        }

        public String getMes() {
            return mes;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setDia(String dia) {
            this.dia = dia;
        }

        public void setDiasRestantes(String diasRestantes) {
            this.diasRestantes = diasRestantes;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }
    }
}
