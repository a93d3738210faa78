/*
 * Mutable request bean holding the strings msisdn, canal, version, tipoCliente and idEncuesta,
 * plus the int idPlataforma. It also holds a list of Pregunta, each with an idPregunta and a list
 * of Alternativa. Alternativa keeps a transient description beside its int id.
 */
package com.quadevio.domain.bean;

import java.util.List;

public class RequestRegistraEncuesta {

    private String msisdn;
    private String canal;
    private String version;
    /**
     * Primitive int: it reads 0 until setIdPlataforma runs. The five-argument constructor never
     * sets it, so objects built that way carry 0 unless the setter follows.
     */
    private int idPlataforma;
    private String tipoCliente;
    private String idEncuesta;
    private List<Pregunta> preguntas;

    public RequestRegistraEncuesta() {
    }

    public String getCanal() {
        return canal;
    }

    public String getIdEncuesta() {
        return idEncuesta;
    }

    public int getIdPlataforma() {
        return idPlataforma;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public List<Pregunta> getPreguntas() {
        return preguntas;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public String getVersion() {
        return version;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setIdEncuesta(String idEncuesta) {
        this.idEncuesta = idEncuesta;
    }

    public void setIdPlataforma(int idPlataforma) {
        this.idPlataforma = idPlataforma;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPreguntas(List<Pregunta> preguntas) {
        this.preguntas = preguntas;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Sets five fields; idPlataforma stays 0 and tipoCliente stays null. The list is stored by
     * reference, so later changes to the caller's list show up in this request.
     */
    public RequestRegistraEncuesta(String msisdn, String canal, String version, String idEncuesta, List<Pregunta> preguntas) {
        this.msisdn = msisdn;
        this.canal = canal;
        this.version = version;
        this.idEncuesta = idEncuesta;
        this.preguntas = preguntas;
    }

    public static class Pregunta {

        private String idPregunta;
        private List<Alternativa> alternativas;

        public Pregunta() {
        }

        public List<Alternativa> getAlternativas() {
            return alternativas;
        }

        public String getIdPregunta() {
            return idPregunta;
        }

        public void setAlternativas(List<Alternativa> alternativas) {
            this.alternativas = alternativas;
        }

        public void setIdPregunta(String idPregunta) {
            this.idPregunta = idPregunta;
        }

        /**
         * Stores the alternativas list by reference, as the outer constructor does for preguntas.
         */
        public Pregunta(String idPregunta, List<Alternativa> alternativas) {
            this.idPregunta = idPregunta;
            this.alternativas = alternativas;
        }
    }

    public static class Alternativa {

        private int idAlternativa;
        /**
         * Marked transient. Gson in its default setup skips transient fields both when writing and
         * reading JSON, so only idAlternativa would travel and description would come back null.
         */
        private transient String description;

        public Alternativa() {
        }

        public String getDescription() {
            return description;
        }

        public int getIdAlternativa() {
            return idAlternativa;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIdAlternativa(int idAlternativa) {
            this.idAlternativa = idAlternativa;
        }

        /**
         * Routes through setIdAlternativa, while the two-argument constructor below assigns the
         * field directly. Both end in the same state, since the setter only assigns.
         */
        public Alternativa(int idAlternativa) {
            setIdAlternativa(idAlternativa);
        }

        /**
         * Takes description first and the id second. A description set this way is still subject
         * to the transient rule above.
         */
        public Alternativa(String description,int idAlternativa) {
            this.description=description;
            this.idAlternativa = idAlternativa;
        }
    }



}
