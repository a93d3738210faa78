/*
 * Dagger factory for DataUsuarioResponseDtoMapper. create() returns the one factory stored in
 * InstanceHolder, created when that class is first loaded, and get() returns a new mapper from
 * newInstance() on each call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class DataUsuarioResponseDtoMapper_Factory implements Factory<DataUsuarioResponseDtoMapper> {
  @Override
  public DataUsuarioResponseDtoMapper get() {
    return newInstance();
  }

  public static DataUsuarioResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataUsuarioResponseDtoMapper newInstance() {
    return new DataUsuarioResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final DataUsuarioResponseDtoMapper_Factory INSTANCE = new DataUsuarioResponseDtoMapper_Factory();
  }
}
