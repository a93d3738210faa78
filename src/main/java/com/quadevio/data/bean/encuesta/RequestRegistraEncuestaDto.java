package com.quadevio.data.bean.encuesta;

import com.google.gson.annotations.SerializedName;


import java.util.List;

/**
 * 
 * Clase RequestRegistraEncuestaDto
 *
 */
public class RequestRegistraEncuestaDto {

	/**
	 * Each @SerializedName value repeats its field's name exactly; change them together.
	 */
	@SerializedName("msisdn")
	private String msisdn;
	@SerializedName("canal")
	private String canal;
	@SerializedName("version")
	private String version;
	@SerializedName("idEncuesta")
	private String idEncuesta;
	@SerializedName("preguntas")
	private List<Pregunta> preguntas;
	/**
	 * Primitive int, so it is 0 unless set; no constructor assigns it or tipoCliente, which only
	 * the setters fill.
	 */
	@SerializedName("idPlataforma")
	private int idPlataforma;
	@SerializedName("tipoCliente")
	private String tipoCliente;

	/**
	 * Leaves every field at its default: nulls, and idPlataforma 0.
	 */
	public RequestRegistraEncuestaDto() {
		
	}
	
	/**
	 * @return canal
	 */
	public String getCanal() {
		return canal;
	}

	/**
	 * @return idEncuesta
	 */
	public String getIdEncuesta() {
		return idEncuesta;
	}

	/**
	 * @return idPlataforma
	 */
	public int getIdPlataforma() {
		return idPlataforma;
	}

	/**
	 * @return msisdn
	 */
	public String getMsisdn() {
		return msisdn;
	}

	/**
	 * @return preguntas
	 */
	public List<Pregunta> getPreguntas() {
		return preguntas;
	}

	/**
	 * @return tipoCliente
	 */
	public String getTipoCliente() {
		return tipoCliente;
	}

	/**
	 * @return version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param canal
	 */
	public void setCanal(String canal) {
		this.canal = canal;
	}

	/**
	 * @param idEncuesta
	 */
	public void setIdEncuesta(String idEncuesta) {
		this.idEncuesta = idEncuesta;
	}

	/**
	 * @param idPlataforma
	 */
	public void setIdPlataforma(int idPlataforma) {
		this.idPlataforma = idPlataforma;
	}

	/**
	 * @param msisdn
	 */
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	/**
	 * @param preguntas
	 */
	public void setPreguntas(List<Pregunta> preguntas) {
		this.preguntas = preguntas;
	}

	/**
	 * @param tipoCliente
	 */
	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	/**
	 * @param version
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 
	 * Constructor de RequestRegistraEncuestaDto
	 * 
	 * @param msisdn
	 * @param canal
	 * @param version
	 * @param idEncuesta
	 * @param preguntas
	 */
	public RequestRegistraEncuestaDto(String msisdn, String canal, String version, String idEncuesta, List<Pregunta> preguntas) {
		// Sets five fields only; idPlataforma stays 0 and tipoCliente null until their setters
		// run.
		super();
		this.msisdn = msisdn;
		this.canal = canal;
		this.version = version;
		this.idEncuesta = idEncuesta;
		this.preguntas = preguntas;
	}
	
	/**
	 * 
	 * Clase Pregunta
	 * 
	 *
	 */
	public class Pregunta {
		
		/**
		 * Pregunta and Alternativa are non-static inner classes, so each instance needs an
		 * enclosing RequestRegistraEncuestaDto to be created.
		 */
		@SerializedName("idPregunta")
		private String idPregunta;
		@SerializedName("alternativas")
		private List<Alternativa> alternativas;

		public Pregunta() {
			
		}
		
		/**
		 * @return alternativas
		 */
		public List<Alternativa> getAlternativas() {
			return alternativas;
		}

		/**
		 * @return idPregunta
		 */
		public String getIdPregunta() {
			return idPregunta;
		}

		/**
		 * @param alternativas
		 */
		public void setAlternativas(List<Alternativa> alternativas) {
			this.alternativas = alternativas;
		}

		/**
		 * @param idPregunta
		 */
		public void setIdPregunta(String idPregunta) {
			this.idPregunta = idPregunta;
		}

		/**
		 * 
		 * Constructor de Pregunta
		 * 
		 * @param idPregunta
		 * @param alternativas
		 */
		public Pregunta(String idPregunta, List<Alternativa> alternativas) {
			super();
			this.idPregunta = idPregunta;
			this.alternativas = alternativas;
		}
	}
	
	/**
	 * 
	 * Clase Alternativa
	 * 
	 *
	 */
	public class Alternativa {
		
		/**
		 * Has no getter or setter; only the one-argument constructor assigns it, otherwise it is
		 * 0.
		 */
		@SerializedName("idAlternativa")
		private int idAlternativa;

		public Alternativa() {
			
		}
		
		/**
		 * 
		 * Constructor de Alternativa
		 * 
		 * @param idAlternativa
		 */
		public Alternativa(int idAlternativa) {
			super();
			this.idAlternativa = idAlternativa;
		}
	}
}
