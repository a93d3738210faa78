/*
 * Supplies StatusToDtoMapper via the injection Factory interface; create returns a single shared
 * factory, while get and newInstance each create a new mapper.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class StatusToDtoMapper_Factory implements Factory<StatusToDtoMapper> {
  @Override
  public StatusToDtoMapper get() {
    return newInstance();
  }

  public static StatusToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusToDtoMapper newInstance() {
    return new StatusToDtoMapper();
  }

  /**
   * Holder class defers creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final StatusToDtoMapper_Factory INSTANCE = new StatusToDtoMapper_Factory();
  }
}
