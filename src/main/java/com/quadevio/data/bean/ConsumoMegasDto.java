/*
 * Holds a set of optional values behind plain getters and setters: two strings, four nested text
 * and limit objects, and an AuditResponseDto. Each method only reads or writes its one field, so
 * the class keeps no shared state and needs no order of calls. Any of the fields may be null.
 */
package com.quadevio.data.bean;

import androidx.annotation.Nullable;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ConsumoMegasDto {

    private @Nullable
    String flagTarifaAutomatica;
    private @Nullable
    String textoCambiar;
    private @Nullable
    DetalleTextosManualDto detalleTextosManual;
    private @Nullable DetalleTextosAutomaticaDto detalleTextosAutomatica;
    private @Nullable TopeCambioMegasDto topeCambioMegas;
    private @Nullable TextosPreguntaDto textosPregunta;
    private @Nullable AuditResponseDto auditResponse;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public DetalleTextosAutomaticaDto getDetalleTextosAutomatica() {
        return detalleTextosAutomatica;
    }

    public DetalleTextosManualDto getDetalleTextosManual() {
        return detalleTextosManual;
    }

    public String getFlagTarifaAutomatica() {
        return flagTarifaAutomatica;
    }

    public String getTextoCambiar() {
        return textoCambiar;
    }

    public @Nullable TextosPreguntaDto getTextosPregunta() {
        return textosPregunta;
    }

    /**
     * This getter and the matching setter use the name TopeCambioMegasDto, while the field is
     * topeCambioMegas. Code that goes by JavaBeans property names therefore sees the property as
     * topeCambioMegasDto.
     */
    public TopeCambioMegasDto getTopeCambioMegasDto() {
        return topeCambioMegas;
    }

    public void setAuditResponse(@Nullable AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setDetalleTextosAutomatica(@Nullable DetalleTextosAutomaticaDto detalleTextosAutomatica) {
        this.detalleTextosAutomatica = detalleTextosAutomatica;
    }

    public void setDetalleTextosManual(@Nullable DetalleTextosManualDto detalleTextosManual) {
        this.detalleTextosManual = detalleTextosManual;
    }

    public void setFlagTarifaAutomatica(String flagTarifaAutomatica) {
        this.flagTarifaAutomatica = flagTarifaAutomatica;
    }

    public void setTextoCambiar(String textoCambiar) {
        this.textoCambiar = textoCambiar;
    }

    public void setTextosPregunta(@Nullable TextosPreguntaDto textosPregunta) {
        this.textosPregunta = textosPregunta;
    }

    public void setTopeCambioMegasDto(TopeCambioMegasDto topeCambioMegasDto) {
        this.topeCambioMegas = topeCambioMegasDto;
    }
}
