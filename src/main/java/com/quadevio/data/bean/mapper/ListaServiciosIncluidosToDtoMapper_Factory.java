/*
 * Exposes ListaServiciosIncluidosToDtoMapper to Dagger through the Factory interface. One factory
 * instance is shared across callers, and each get() or newInstance() call creates a new mapper.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ListaServiciosIncluidosToDtoMapper_Factory implements Factory<ListaServiciosIncluidosToDtoMapper> {

  @Override
  public ListaServiciosIncluidosToDtoMapper get() {
    return newInstance();
  }

  public static ListaServiciosIncluidosToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListaServiciosIncluidosToDtoMapper newInstance() {
    return new ListaServiciosIncluidosToDtoMapper();
  }

  /**
   * INSTANCE is created when this class is first touched, which happens only through create().
   */
  private static final class InstanceHolder {
    private static final ListaServiciosIncluidosToDtoMapper_Factory INSTANCE = new ListaServiciosIncluidosToDtoMapper_Factory();
  }
}
