package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.GeneraOperacionDto;
import com.quadevio.domain.bean.GeneraOperacion;
import com.google.gson.Gson;

/**
 * 
 * Clase GeneraOperacionToDtoMapper
 * 
 *
 */
public final class GeneraOperacionToDtoMapper {

  /**
   * 
   * Metodo toBusinessObject
   *
   * @param datosFacturacionDto
   * @return
   */
  public static GeneraOperacion toBusinessObject(GeneraOperacionDto datosFacturacionDto) {
    // Null input returns null here, not an empty object; otherwise a new Gson builds the result
    // with fromJson from gson.toJson of the DTO.
    GeneraOperacion generaOperacionDto = null;
    if (datosFacturacionDto != null) {
      Gson gson = new Gson();
      generaOperacionDto = gson.fromJson(gson.toJson(datosFacturacionDto), GeneraOperacion.class);
    }
    return generaOperacionDto;
  }
}
