/*
 * Converts a survey-validation DTO into a ValidaEncuesta business object, delegating the audit
 * block to AuditResponseDtoMapper and copying the entry count, display flag and wait time
 * directly.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ValidaEncuestaDto;
import com.quadevio.domain.bean.ValidaEncuesta;

public final class ValidaEncuestaResponseToDtoMapper {

  public static ValidaEncuesta toBusinessObject(ValidaEncuestaDto sourceData) {
    ValidaEncuesta response;
    response = new ValidaEncuesta();
    // Null input yields an empty object rather than null.
    if (sourceData != null) {
    response.setAuditResponse(
        AuditResponseDtoMapper.transformAuditResponse(sourceData.getAuditResponse()));

      response.setCantidadIngresos(sourceData.getCantidadIngresos());
      response.setFlagMostrarEncuesta(sourceData.isFlagMostrarEncuesta());
      response.setTiempoEspera(sourceData.getTiempoEspera());
    }
    return response;
  }
}
