/*
 * Supplies ListaCuponesResponseToDtoMapper objects for Dagger: create returns one shared factory,
 * and get builds a new mapper on every call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ListaCuponesResponseToDtoMapper_Factory
  implements Factory {
  @Override
public ListaCuponesResponseToDtoMapper get() {
    return newInstance();
  }

public static ListaCuponesResponseToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

public static ListaCuponesResponseToDtoMapper newInstance() {
    return new ListaCuponesResponseToDtoMapper();
  }

  /**
   * The holder class is initialised on first access, so the factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final ListaCuponesResponseToDtoMapper_Factory INSTANCE = new ListaCuponesResponseToDtoMapper_Factory();
  }
}
