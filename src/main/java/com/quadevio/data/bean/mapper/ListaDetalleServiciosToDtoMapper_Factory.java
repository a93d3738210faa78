/*
 * Supplies ListaDetalleServiciosToDtoMapper objects through Dagger's Factory interface. create()
 * returns one shared factory, while get() and newInstance() build a new mapper on every call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ListaDetalleServiciosToDtoMapper_Factory implements Factory<ListaDetalleServiciosToDtoMapper> {

  @Override
  public ListaDetalleServiciosToDtoMapper get() {
    return newInstance();
  }

  public static ListaDetalleServiciosToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListaDetalleServiciosToDtoMapper newInstance() {
    return new ListaDetalleServiciosToDtoMapper();
  }

  /**
   * This holder class is loaded only when create() first reads INSTANCE, so the shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ListaDetalleServiciosToDtoMapper_Factory INSTANCE = new ListaDetalleServiciosToDtoMapper_Factory();
  }
}
