/*
 * Groups a title, a list of Item entries and a nested ReinicioCiclo record into one bean. The
 * outer class and the nested one are plain mutable holders with no logic, so every field is null
 * until set.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class DetallePlan {
    /**
     * The explicit null equals the default, so getItems returns null, not an empty list, until
     * setItems runs. Callers must null-check before iterating.
     */
    private List<Item> items = null;
    private ReinicioCiclo reinicioCiclo;
    private String titulo;

    /**
     * The class is static, so it can be built and filled without any DetallePlan instance. dia,
     * mes and diasRestantes are Strings, and no date arithmetic or check ties them together.
     */
    public static class ReinicioCiclo {
        private String descripcion;
        private String dia;
        private String diasRestantes;
        private String mes;

        public String getDescripcion() {
            return this.descripcion;
        }

        public String getDia() {
            return this.dia;
        }

        public String getDiasRestantes() {
            return this.diasRestantes;
        }

        public String getMes() {
            return this.mes;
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

    public List<Item> getItems() {
        return this.items;
    }

    public ReinicioCiclo getReinicioCiclo() {
        return this.reinicioCiclo;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setReinicioCiclo(ReinicioCiclo reinicioCiclo) {
        this.reinicioCiclo = reinicioCiclo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
