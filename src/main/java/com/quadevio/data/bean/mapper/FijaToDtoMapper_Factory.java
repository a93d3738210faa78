/*
 * Implements javax.inject Provider for FijaToDtoMapper. Every get or newInstance returns a new
 * mapper, and create returns one shared factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * 
 * Clase FijaToDtoMapper_Factory
 * 
 *
 */
public final class FijaToDtoMapper_Factory implements Provider {
  /**
   * 
   * Constructor de FijaToDtoMapper_Factory
   * 
   */
  public FijaToDtoMapper_Factory() {
  }

  @Override
  public FijaToDtoMapper get() {
    return newInstance();
  }

  /**
   * 
   * Metodo create
   *
   * @return
   */
  public static FijaToDtoMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * 
   * Metodo newInstance
   *
   * @return
   */
  public static FijaToDtoMapper newInstance() {
    return new FijaToDtoMapper();
  }

  /**
   * 
   * Clase InstanceHolder
   * 
   *
   */
  private static final class InstanceHolder {

    /**
     * Created once, when InstanceHolder is first initialized by a call to create; the JVM makes
     * that initialization thread-safe.
     */
    private static final FijaToDtoMapper_Factory INSTANCE = new FijaToDtoMapper_Factory();

    /**
     * 
     * Metodo getInstance
     *
     * @return
     */
    static FijaToDtoMapper_Factory getInstance() {
      return INSTANCE;
    }
  }

}
