/*
 * Dagger factory for ConsumidoToDtoMapper. Its create() returns a shared factory, initialized on
 * first use through InstanceHolder, and its get() builds a new mapper per call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ConsumidoToDtoMapper_Factory implements Factory<ConsumidoToDtoMapper> {
  @Override
  public ConsumidoToDtoMapper get() {
    return newInstance();
  }

  public static ConsumidoToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsumidoToDtoMapper newInstance() {
    return new ConsumidoToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final ConsumidoToDtoMapper_Factory INSTANCE = new ConsumidoToDtoMapper_Factory();
  }
}
