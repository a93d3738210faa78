/*
 * Supplies PrepagoResponseDtoMapper for dagger injection: create() returns one shared factory held
 * lazily in InstanceHolder, while get() and newInstance() build a new mapper on each call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class PrepagoResponseDtoMapper_Factory implements Factory<PrepagoResponseDtoMapper> {
  @Override
  public PrepagoResponseDtoMapper get() {
    return newInstance();
  }

  public static PrepagoResponseDtoMapper_Factory create() {
    return PrepagoResponseDtoMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static PrepagoResponseDtoMapper newInstance() {
    return new PrepagoResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final PrepagoResponseDtoMapper_Factory INSTANCE = new PrepagoResponseDtoMapper_Factory();
  }
}
