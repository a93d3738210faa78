/*
 * Dagger factory for SugerenciaResponseDtoMapper: newInstance() calls the constructor directly,
 * get() delegates to it, and create() returns the single factory held in InstanceHolder, built
 * when that class first loads.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class SugerenciaResponseDtoMapper_Factory implements Factory {
  @Override
  public SugerenciaResponseDtoMapper get() {
    return newInstance();
  }

  public static SugerenciaResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SugerenciaResponseDtoMapper newInstance() {
    return new SugerenciaResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final SugerenciaResponseDtoMapper_Factory INSTANCE = new SugerenciaResponseDtoMapper_Factory();
  }
}
