/*
 * Dagger factory for ValidaFullClaroToDtoMapper: get() hands back a newly constructed mapper each
 * time, and create() returns the one factory instance that InstanceHolder creates lazily.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ValidaFullClaroToDtoMapper_Factory implements Factory {
  @Override
  public ValidaFullClaroToDtoMapper get() {
    return newInstance();
  }

  public static ValidaFullClaroToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidaFullClaroToDtoMapper newInstance() {
    return new ValidaFullClaroToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final ValidaFullClaroToDtoMapper_Factory INSTANCE = new ValidaFullClaroToDtoMapper_Factory();
  }
}
