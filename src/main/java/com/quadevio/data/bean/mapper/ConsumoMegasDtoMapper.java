/*
 * Converts a ConsumoMegasDto and its nested text blocks into a domain ConsumoMegas.
 * toBusinessObject copies the scalar fields and hands each nested DTO to a private helper; the
 * automatic and manual text helpers both reuse the pop-up helper. Every helper returns a new empty
 * object for null input, so a non-null DTO always yields non-null nested objects, even where the
 * DTO lacks them.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ConsumoMegasDto;
import com.quadevio.data.bean.DetalleTextosAutomaticaDto;
import com.quadevio.data.bean.DetalleTextosManualDto;
import com.quadevio.data.bean.TextosPopUpDto;
import com.quadevio.data.bean.TextosPreguntaDto;
import com.quadevio.data.bean.TopeCambioMegasDto;
import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.domain.bean.DetalleTextosAutomatica;
import com.quadevio.domain.bean.DetalleTextosManual;
import com.quadevio.domain.bean.TextosPopUp;
import com.quadevio.domain.bean.TextosPregunta;
import com.quadevio.domain.bean.TopeCambioMegas;

public class ConsumoMegasDtoMapper {

	/**
	 * A null DTO returns an empty ConsumoMegas whose nested objects stay unset. Only a non-null
	 * DTO triggers the helper calls below.
	 */
	public static ConsumoMegas toBusinessObject(ConsumoMegasDto consumoMegasDto) {
		ConsumoMegas consumoMegas = new ConsumoMegas();
		if (consumoMegasDto != null) {
			// The audit response goes through AuditResponseDtoMapper, the same converter the other
			// mappers in this package call.
			consumoMegas.setAuditResponse(
					AuditResponseDtoMapper.transformAuditResponse(consumoMegasDto.getAuditResponse()));
			consumoMegas.setTextoCambiar(consumoMegasDto.getTextoCambiar());
			consumoMegas.setDetalleTextosAutomatica(
					transformBusinessObjectDetalleTextoAutomatica(consumoMegasDto.getDetalleTextosAutomatica()));
			consumoMegas.setDetalleTextosManual(
					transformBusinessObjectDetalleTextoManual(consumoMegasDto.getDetalleTextosManual()));
			consumoMegas.setFlagTarifaAutomatica(consumoMegasDto.getFlagTarifaAutomatica());
			consumoMegas.setTopeCambioMegas(
					transformBusinessObjectTopeCambioMegas(consumoMegasDto.getTopeCambioMegasDto()));
			consumoMegas.setTextosPregunta(transformBusinessObjectDetalleTextoPregunta(consumoMegasDto.getTextosPregunta()));
		}
		return consumoMegas;
	}
	/**
	 * Automatic and manual text blocks have the same shape of descripcion, titulo and a pop-up, so
	 * both helpers build their pop-up through transformBusinessObjectTextoPopUp.
	 */
	private static DetalleTextosAutomatica transformBusinessObjectDetalleTextoAutomatica(
			DetalleTextosAutomaticaDto detalleTextosAutomaticaDto) {
		DetalleTextosAutomatica detalleTextosAutomatica = new DetalleTextosAutomatica();
		if (detalleTextosAutomaticaDto != null) {
			detalleTextosAutomatica.setDescripcion(detalleTextosAutomaticaDto.getDescripcion());
			detalleTextosAutomatica
					.setTextosPopUp(transformBusinessObjectTextoPopUp(detalleTextosAutomaticaDto.getTextosPopUpDto()));
			detalleTextosAutomatica.setTitulo(detalleTextosAutomaticaDto.getTitulo());
		}
		return detalleTextosAutomatica;
	}

	private static DetalleTextosManual transformBusinessObjectDetalleTextoManual(
			DetalleTextosManualDto detalleTextosManualDto) {
		DetalleTextosManual detalleTextosManual = new DetalleTextosManual();
		if (detalleTextosManualDto != null) {
			detalleTextosManual.setDescripcion(detalleTextosManualDto.getDescripcion());
			detalleTextosManual
					.setTextosPopUp(transformBusinessObjectTextoPopUp(detalleTextosManualDto.getTextosPopUpDto()));
			detalleTextosManual.setTitulo(detalleTextosManualDto.getTitulo());
		}
		return detalleTextosManual;
	}

	/**
	 * Maps the question texts: both button labels btn1 and btn2, plus descripcion and titulo. A
	 * null DTO yields an empty TextosPregunta.
	 */
	private static TextosPregunta transformBusinessObjectDetalleTextoPregunta(
			TextosPreguntaDto textosPreguntaDto) {
		TextosPregunta textosPregunta = new TextosPregunta();
		if (textosPreguntaDto != null) {
			textosPregunta.setBtn1(textosPreguntaDto.getBtn1());
			textosPregunta.setBtn2(textosPreguntaDto.getBtn2());
			textosPregunta.setDescripcion(textosPreguntaDto.getDescripcion());
			textosPregunta.setTitulo(textosPreguntaDto.getTitulo());
		}
		return textosPregunta;
	}

	/**
	 * The pop-up carries only btn1. listaPopup is passed on as the value the DTO returns, not
	 * rebuilt element by element.
	 */
	private static TextosPopUp transformBusinessObjectTextoPopUp(TextosPopUpDto textosPopUpDto) {
		TextosPopUp textosPopUp = new TextosPopUp();
		if (textosPopUpDto != null) {
			textosPopUp.setBtn1(textosPopUpDto.getBtn1());
			textosPopUp.setDescripcion(textosPopUpDto.getDescripcion());
			textosPopUp.setTitulo(textosPopUpDto.getTitulo());
			textosPopUp.setListaPopup(textosPopUpDto.getListaPopup());
		}
		return textosPopUp;
	}

	/**
	 * flagTope is read through isFlagTope(). For a null DTO, the flag stays at the default of
	 * TopeCambioMegas.
	 */
	private static TopeCambioMegas transformBusinessObjectTopeCambioMegas(TopeCambioMegasDto topeCambioMegasDto) {
		TopeCambioMegas topeCambioMegas = new TopeCambioMegas();
		if (topeCambioMegasDto != null) {
			topeCambioMegas.setFlagTope(topeCambioMegasDto.isFlagTope());
			topeCambioMegas.setTexto(topeCambioMegasDto.getTexto());
		}
		return topeCambioMegas;
	}

}
