/*
 * Supplies SucursalToDtoMapper to Dagger; each get() call returns a new mapper, and the factory
 * itself is a lazily built singleton reached through create().
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class SucursalToDtoMapper_Factory implements Factory {
  @Override
  public SucursalToDtoMapper get() {
    return newInstance();
  }

  public static SucursalToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SucursalToDtoMapper newInstance() {
    return new SucursalToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final SucursalToDtoMapper_Factory INSTANCE = new SucursalToDtoMapper_Factory();
  }
}
