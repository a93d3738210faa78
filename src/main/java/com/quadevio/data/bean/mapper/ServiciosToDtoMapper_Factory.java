/*
 * Dagger factory for ServiciosToDtoMapper: get() builds a fresh mapper on every call, while
 * create() hands out one shared factory instance.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ServiciosToDtoMapper_Factory implements Factory {
  @Override
  public ServiciosToDtoMapper get() {
    return newInstance();
  }

  public static ServiciosToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiciosToDtoMapper newInstance() {
    return new ServiciosToDtoMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily the first time create() loads this holder.
     */
    private static final ServiciosToDtoMapper_Factory INSTANCE = new ServiciosToDtoMapper_Factory();
  }
}
