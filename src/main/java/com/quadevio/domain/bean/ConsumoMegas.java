package com.quadevio.domain.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * How the line's data is charged once the plan runs out (cambiomegas/obtener), with the texts of
 * both modes. Travels between screens as a Serializable extra.
 */
@Getter
@Setter
public class ConsumoMegas implements Serializable {

    private AuditResponse auditResponse;
    /**
     * "true" or "false", kept as the text the reply carries.
     */
    private String flagTarifaAutomatica;
    private String textoCambiar;
    private DetalleTextosAutomatica detalleTextosAutomatica;
    private DetalleTextosManual detalleTextosManual;
    private TopeCambioMegas topeCambioMegas;
    private TextosPregunta textosPregunta;
}
