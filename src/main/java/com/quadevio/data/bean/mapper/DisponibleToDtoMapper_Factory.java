/*
 * Dagger factory for DisponibleToDtoMapper. create() returns one factory initialized lazily
 * through InstanceHolder, and get() returns a new mapper from newInstance() per call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class DisponibleToDtoMapper_Factory implements Factory<DisponibleToDtoMapper> {
  @Override
  public DisponibleToDtoMapper get() {
    return newInstance();
  }

  public static DisponibleToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisponibleToDtoMapper newInstance() {
    return new DisponibleToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final DisponibleToDtoMapper_Factory INSTANCE = new DisponibleToDtoMapper_Factory();
  }
}
