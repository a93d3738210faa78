package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.EncuestaDto;
import com.quadevio.domain.bean.Encuesta;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Clase EncuestaResponseToDtoMapper
 * 
 *
 */
public final class EncuestaResponseToDtoMapper {
	
	/**
	 * 
	 * Método que transforma un {@code EncuestaDto} a un {@code Encuesta}
	 * 
	 * @param encuestaDto
	 * @return
	 */
	public static Encuesta toBusinessObject(EncuestaDto encuestaDto) {
		// Null input yields an empty Encuesta; a non-null DTO always gets a non-null preguntas
		// list.
		Encuesta encuesta = new Encuesta();
		if (encuestaDto != null) {
			encuesta.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(encuestaDto.getAuditResponse()));
			encuesta.setFlagMostrarEncuesta(encuestaDto.isFlagMostrarEncuesta());
			encuesta.setIdEncuesta(encuestaDto.getIdEncuesta());
			encuesta.setPreguntas(transformListPregunta(encuestaDto.getPreguntas()));
		}
		return encuesta;
	}
	
	/**
	 * 
	 * Método que transforma un objeto de alternativa
	 * 
	 * @param alternativaDto
	 * @return
	 */
	public static Encuesta.Alternativa transformAlternativa(EncuestaDto.AlternativaDto alternativaDto) {
		// A null alternativaDto maps to an Alternativa with no fields set, so null entries in a
		// list become empty objects rather than being dropped.
		Encuesta.Alternativa alternativa = new Encuesta.Alternativa();
		if (alternativaDto != null) {
			alternativa.setId(alternativaDto.getId());
			alternativa.setValor(alternativaDto.getValor());
		}
		return alternativa;
		
	}
	
	/**
	 * 
	 * Método que transforma un objeto de leyenda
	 * 
	 * @param leyendaDto
	 * @return
	 */
	public static Encuesta.Leyenda transformLeyenda(EncuestaDto.LeyendaDto leyendaDto) {
		Encuesta.Leyenda leyenda = new Encuesta.Leyenda();
		if (leyendaDto != null) {
			leyenda.setUbicacion(leyendaDto.getUbicacion());
			leyenda.setValor(leyendaDto.getValor());
		}
		return leyenda;
		
	}
	
	/**
	 * 
	 * Método que tranforma una lista de AlternativaDto a Alternativa
	 * 
	 * @param alternativasDto
	 * @return
	 */
	public static List<Encuesta.Alternativa> transformListAlternativa(List<EncuestaDto.AlternativaDto> alternativasDto) {
		// Null and empty input both give a new empty list, never null.
		List<Encuesta.Alternativa> lstAlternativas = new ArrayList<>();
		if(alternativasDto != null && !alternativasDto.isEmpty()) {
			for (EncuestaDto.AlternativaDto alternativasDto1 : alternativasDto) {
				lstAlternativas.add(transformAlternativa(alternativasDto1));
			}
			return lstAlternativas;
		} else {
			lstAlternativas.clear();
			return lstAlternativas;
		}
	}
	
	/**
	 * 
	 * Método que transforma una lista de LeyendaDto a Leyenda
	 * 
	 * @param leyendasDto
	 * @return
	 */
	public static List<Encuesta.Leyenda> transformListLeyenda(List<EncuestaDto.LeyendaDto> leyendasDto) {
		// Same rule as for alternativas: null or empty input returns a new empty list.
		List<Encuesta.Leyenda> lstLeyendas = new ArrayList<>();
		if (leyendasDto != null && !leyendasDto.isEmpty()) {
			for (EncuestaDto.LeyendaDto leyendaDto : leyendasDto) {
				lstLeyendas.add(transformLeyenda(leyendaDto));
			}
			return lstLeyendas;
		} else {
			lstLeyendas.clear();
			return lstLeyendas;
		}
	}
	
	/**
	 * 
	 * Método que transforma una lista de PreguntaDto a Pregunta
	 * 
	 * @param preguntasDto
	 * @return
	 */
	public static List<Encuesta.Pregunta> transformListPregunta(List<EncuestaDto.PreguntaDto> preguntasDto) {
		// Same rule: null or empty input returns a new empty list; null entries become empty
		// Pregunta objects.
		List<Encuesta.Pregunta> lstPregunta = new ArrayList<>();
		if (preguntasDto != null && !preguntasDto.isEmpty()) {
			for (EncuestaDto.PreguntaDto preguntaDto : preguntasDto) {
				lstPregunta.add(transformPregunta(preguntaDto));
			}
			return lstPregunta;
		} else {
			lstPregunta.clear();
			return lstPregunta;
		}
	}

	/**
	 * 
	 * Método que transforma un objeto de pregunta
	 * 
	 * @param preguntaDto
	 * @return
	 */
	public static Encuesta.Pregunta transformPregunta(EncuestaDto.PreguntaDto preguntaDto) {
		// Nested lists follow the same rules, so alternativas and leyendas are never null for a
		// non-null preguntaDto.
		Encuesta.Pregunta pregunta = new Encuesta.Pregunta();
		if (preguntaDto != null) {
			pregunta.setAlternativas(transformListAlternativa(preguntaDto.getAlternativas()));
			pregunta.setEnunciado(preguntaDto.getEnunciado());
			pregunta.setFlagLeyenda(preguntaDto.isFlagLeyenda());
			pregunta.setLeyendas(transformListLeyenda(preguntaDto.getLeyendas()));
			pregunta.setTipo(preguntaDto.getTipo());
		}
		return pregunta;
	}
}
