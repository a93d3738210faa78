/*
 * Dagger factory for DetallePlanToDtoMapper. create() returns a shared factory held in
 * InstanceHolder, and each get() builds a new mapper through its public constructor.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class DetallePlanToDtoMapper_Factory implements Factory<DetallePlanToDtoMapper> {
  @Override
  public DetallePlanToDtoMapper get() {
    return newInstance();
  }

  public static DetallePlanToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetallePlanToDtoMapper newInstance() {
    return new DetallePlanToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final DetallePlanToDtoMapper_Factory INSTANCE = new DetallePlanToDtoMapper_Factory();
  }
}
