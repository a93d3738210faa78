/*
 * Registers ObtenerDatoUsuarioToDtoMapper with Dagger through a Factory. The factory is shared
 * through create(), while the mapper objects it returns are new on each call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ObtenerDatoUsuarioToDtoMapper_Factory implements Factory<ObtenerDatoUsuarioToDtoMapper> {

  @Override
  public ObtenerDatoUsuarioToDtoMapper get() {
    return newInstance();
  }

  public static ObtenerDatoUsuarioToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObtenerDatoUsuarioToDtoMapper newInstance() {
    return new ObtenerDatoUsuarioToDtoMapper();
  }

  /**
   * The holder class defers creating INSTANCE until create() first needs it.
   */
  private static final class InstanceHolder {

    private static final ObtenerDatoUsuarioToDtoMapper_Factory INSTANCE = new ObtenerDatoUsuarioToDtoMapper_Factory();
  }
}
