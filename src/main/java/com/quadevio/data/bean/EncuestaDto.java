/*
 * Holds a survey: an audit response, a show/hide flag, an id and a list of questions, each with
 * its answer alternatives and legends. Questions, legends and alternatives are inner classes, not
 * static ones, so each instance belongs to an enclosing EncuestaDto. Every type here is plain
 * getters and setters with no checks, so null lists and null strings pass through untouched.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.List;

public class EncuestaDto {

    /**
     * The audit type comes from the obtenerdetalleservicios package, not from the nested audit
     * classes declared in other DTOs of this package.
     */
    private AuditResponseDto auditResponse;
    private List<PreguntaDto> preguntas;
    /**
     * This is a primitive boolean, so it reads false until set.
     */
    private boolean flagMostrarEncuesta;
    private String idEncuesta;

    public EncuestaDto() {
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public String getIdEncuesta() {
        return idEncuesta;
    }

    public List<PreguntaDto> getPreguntas() {
        return preguntas;
    }

    public boolean isFlagMostrarEncuesta() {
        return flagMostrarEncuesta;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setFlagMostrarEncuesta(boolean flagMostrarEncuesta) {
        this.flagMostrarEncuesta = flagMostrarEncuesta;
    }

    public void setIdEncuesta(String idEncuesta) {
        this.idEncuesta = idEncuesta;
    }

    public void setPreguntas(List<PreguntaDto> preguntas) {
        this.preguntas = preguntas;
    }

    /**
     * Because this is an inner class, code outside EncuestaDto must create it as encuesta.new
     * PreguntaDto(), since its constructor needs an enclosing instance.
     */
    public class PreguntaDto {

        private List<AlternativaDto> alternativas;
        private String enunciado;
        private List<LeyendaDto> leyendas;
        /**
         * This is a primitive, so it reads false when never set, whether leyendas is null, empty
         * or filled.
         */
        private boolean flagLeyenda;
        private String tipo;

        public PreguntaDto() {
        }

        public List<AlternativaDto> getAlternativas() {
            return alternativas;
        }

        public String getEnunciado() {
            return enunciado;
        }

        public List<LeyendaDto> getLeyendas() {
            return leyendas;
        }

        public String getTipo() {
            return tipo;
        }

        public boolean isFlagLeyenda() {
            return flagLeyenda;
        }

        public void setAlternativas(List<AlternativaDto> alternativas) {
            this.alternativas = alternativas;
        }

        public void setEnunciado(String enunciado) {
            this.enunciado = enunciado;
        }

        public void setFlagLeyenda(boolean flagLeyenda) {
            this.flagLeyenda = flagLeyenda;
        }

        public void setLeyendas(List<LeyendaDto> leyendas) {
            this.leyendas = leyendas;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    public class LeyendaDto {

        private String ubicacion;
        private String valor;

        public LeyendaDto() {
        }

        public String getUbicacion() {
            return ubicacion;
        }

        public String getValor() {
            return valor;
        }

        public void setUbicacion(String ubicacion) {
            this.ubicacion = ubicacion;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    public class AlternativaDto {

        /**
         * This is a primitive int, so an unset id reads 0 rather than null.
         */
        private int id;
        private String valor;

        public AlternativaDto() {
        }

        public int getId() {
            return id;
        }

        public String getValor() {
            return valor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }


}
