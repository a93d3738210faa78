/*
 * Provides TvToDtoMapper through the injection Factory interface; create returns one shared
 * factory, and get or newInstance build new mappers.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class TvToDtoMapper_Factory implements Factory<TvToDtoMapper> {
  @Override
  public TvToDtoMapper get() {
    return newInstance();
  }

  public static TvToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TvToDtoMapper newInstance() {
    return new TvToDtoMapper();
  }

  /**
   * Initialized lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final TvToDtoMapper_Factory INSTANCE = new TvToDtoMapper_Factory();
  }
}
