/*
 * Turns a DetalleServiciosDto into DetalleServicios by passing its fija, internet and tv parts to
 * their own static mappers.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.DetalleServiciosDto;
import com.quadevio.domain.bean.DetalleServicios;

/**
 * 
 * Clase DetalleServicioToDtoMapper
 * 
 *
 */
public class DetalleServicioToDtoMapper {

  /**
   * 
   * Constructor de DetalleServicioToDtoMapper
   * 
   */
  public DetalleServicioToDtoMapper() {
  }

  /**
   * 
   * Metodo toBusinessObject
   *
   * @param detalleServiciosDto
   * @return
   */
  public static DetalleServicios toBusinessObject(DetalleServiciosDto detalleServiciosDto) {
    DetalleServicios detalleServicios = new DetalleServicios();
    // A null DTO gives an empty DetalleServicios. Otherwise each of the three parts is set to
    // whatever its mapper returns for the matching DTO part.
    if(detalleServiciosDto != null){
      detalleServicios.setFija(FijaToDtoMapper.toBusinessObject(detalleServiciosDto.getFija()));
      detalleServicios.setInternet(InternetToDtoMapper.toBusinessObject(detalleServiciosDto.getInternet()));
      detalleServicios.setTv(TvToDtoMapper.toBusinessObject(detalleServiciosDto.getTv()));
    }
    return detalleServicios;
  }
}
