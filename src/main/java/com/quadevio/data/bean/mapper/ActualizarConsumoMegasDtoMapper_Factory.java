/*
 * Provider that returns a new ActualizarConsumoMegasDtoMapper from every get(); create() hands out
 * a single factory held lazily in InstanceHolder, which JVM class initialisation builds on first
 * access.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class ActualizarConsumoMegasDtoMapper_Factory implements Provider<ActualizarConsumoMegasDtoMapper> {
  @Override
  public ActualizarConsumoMegasDtoMapper get() {
    return newInstance();
  }

  public static ActualizarConsumoMegasDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActualizarConsumoMegasDtoMapper newInstance() {
    return new ActualizarConsumoMegasDtoMapper();
  }

  private static final class InstanceHolder {
    private static final ActualizarConsumoMegasDtoMapper_Factory INSTANCE = new ActualizarConsumoMegasDtoMapper_Factory();
  }
}
