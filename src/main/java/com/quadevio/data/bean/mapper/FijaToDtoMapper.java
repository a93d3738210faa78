/*
 * Copies the four fields of a FijaDto into a new Fija for DetalleServicioToDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.FijaDto;
import com.quadevio.domain.bean.Fija;

/**
 * 
 * Clase FijaToDtoMapper
 * 
 *
 */
public class FijaToDtoMapper {

  /**
   * 
   * Constructor de FijaToDtoMapper
   * 
   */
  public FijaToDtoMapper() {
  }

  /**
   * 
   * Metodo toBusinessObject
   *
   * @param fijaDto
   * @return
   */
  public static Fija toBusinessObject(FijaDto fijaDto) {
    Fija fija = new Fija();
    // Null input yields an empty Fija rather than null.
    if (fijaDto != null) {
      fija.setContratado(fijaDto.getContratado());
      fija.setDescripcion(fijaDto.getDescripcion());
      fija.setIdProducto(fijaDto.getIdProducto());
      fija.setValor(fijaDto.getValor());
    }
    return fija;
  }
}
