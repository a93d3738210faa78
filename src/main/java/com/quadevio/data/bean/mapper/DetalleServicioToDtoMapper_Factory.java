/*
 * Provides DetalleServicioToDtoMapper objects as a javax.inject Provider. Each get or newInstance
 * call creates a new mapper, and create hands back a single factory shared by all callers.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * 
 * Clase DetalleServicioToDtoMapper_Factory
 * 
 *
 */
public final class DetalleServicioToDtoMapper_Factory implements
    Provider {
  /**
   * 
   * Constructor de DetalleServicioToDtoMapper_Factory
   * 
   */
  public DetalleServicioToDtoMapper_Factory() {
  }

  @Override
  public DetalleServicioToDtoMapper get() {
    return newInstance();
  }

  /**
   * 
   * Metodo create
   *
   * @return
   */
  public static DetalleServicioToDtoMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * 
   * Metodo newInstance
   *
   * @return
   */
  public static DetalleServicioToDtoMapper newInstance() {
    return new DetalleServicioToDtoMapper();
  }

  /**
   * 
   * Clase InstanceHolder
   * 
   *
   */
  private static final class InstanceHolder {

    /**
     * The holder class defers creating this until create is first called; class initialization
     * guarantees one instance, even across threads.
     */
    private static final DetalleServicioToDtoMapper_Factory INSTANCE = new DetalleServicioToDtoMapper_Factory();

    /**
     * 
     * Metodo getInstance
     *
     * @return
     */
    static DetalleServicioToDtoMapper_Factory getInstance() {
      return INSTANCE;
    }
  }

}
