/*
 * Makes ObtenerDetalleToDtoMapper available through Dagger's Factory interface. create() returns
 * the shared factory, and get() and newInstance() create a new mapper each time.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ObtenerDetalleToDtoMapper_Factory implements Factory<ObtenerDetalleToDtoMapper> {

  @Override
  public ObtenerDetalleToDtoMapper get() {
    return newInstance();
  }

  public static ObtenerDetalleToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObtenerDetalleToDtoMapper newInstance() {
    return new ObtenerDetalleToDtoMapper();
  }

  /**
   * Lazy-holder singleton: INSTANCE is built when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ObtenerDetalleToDtoMapper_Factory INSTANCE = new ObtenerDetalleToDtoMapper_Factory();
  }
}
