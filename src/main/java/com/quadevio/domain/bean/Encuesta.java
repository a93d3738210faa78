/*
 * Models a survey as a tree of beans. An Encuesta holds a flag, an id and an AuditResponse, plus a
 * list of Pregunta, and each Pregunta holds its own lists of Alternativa and Leyenda. Every level
 * is a plain mutable holder, so callers build or read the tree top-down through the getters, and
 * any list may be null if it was never set. The static nested classes can be created without an
 * Encuesta instance.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class Encuesta {
    private AuditResponse auditResponse;
    /**
     * This is a primitive boolean, so an absent value reads as false and the survey counts as not
     * to be shown by default.
     */
    private boolean flagMostrarEncuesta;
    private String idEncuesta;
    /**
     * No initializer is given, so getPreguntas returns null until setPreguntas runs. Callers must
     * null-check before iterating.
     */
    private List<Pregunta> preguntas;

    /**
     * id is a primitive int that reads 0 when unset, so an option whose id was never assigned
     * cannot be told apart from one with id 0.
     */
    public static class Alternativa {
        private int id;
        private String valor;

        public int getId() {
            return this.id;
        }

        public String getValor() {
            return this.valor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    public static class Leyenda {
        private String ubicacion;
        private String valor;

        public String getUbicacion() {
            return this.ubicacion;
        }

        public String getValor() {
            return this.valor;
        }

        public void setUbicacion(String ubicacion) {
            this.ubicacion = ubicacion;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * flagLeyenda and leyendas are independent fields. Nothing ensures that leyendas is non-null
     * or non-empty when the flag is true, nor empty when it is false.
     */
    public static class Pregunta {
        private List<Alternativa> alternativas;
        private String enunciado;
        private boolean flagLeyenda;
        private List<Leyenda> leyendas;
        private String tipo;

        public List<Alternativa> getAlternativas() {
            return this.alternativas;
        }

        public String getEnunciado() {
            return this.enunciado;
        }

        public List<Leyenda> getLeyendas() {
            return this.leyendas;
        }

        public String getTipo() {
            return this.tipo;
        }

        /**
         * The getter uses the is prefix for a primitive boolean, as isFlagMostrarEncuesta does,
         * which JavaBeans introspection recognizes as the read method of the property flagLeyenda.
         */
        public boolean isFlagLeyenda() {
            return this.flagLeyenda;
        }

        public void setAlternativas(List<Alternativa> alternativas) {
            this.alternativas = alternativas;
        }

        public void setEnunciado(String enunciado) {
            this.enunciado = enunciado;
        }

        public void setFlagLeyenda(boolean flagLeyenda) {
            this.flagLeyenda = flagLeyenda;
        }

        public void setLeyendas(List<Leyenda> leyendas) {
            this.leyendas = leyendas;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    public AuditResponse getAuditResponse() {
        return this.auditResponse;
    }

    public String getIdEncuesta() {
        return this.idEncuesta;
    }

    public List<Pregunta> getPreguntas() {
        return this.preguntas;
    }

    public boolean isFlagMostrarEncuesta() {
        return this.flagMostrarEncuesta;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setFlagMostrarEncuesta(boolean flagMostrarEncuesta) {
        this.flagMostrarEncuesta = flagMostrarEncuesta;
    }

    public void setIdEncuesta(String idEncuesta) {
        this.idEncuesta = idEncuesta;
    }

    public void setPreguntas(List<Pregunta> preguntas) {
        this.preguntas = preguntas;
    }
}
