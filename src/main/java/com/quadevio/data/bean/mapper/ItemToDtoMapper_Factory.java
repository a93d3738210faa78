/*
 * Supplies ItemToDtoMapper objects for Dagger: create returns one shared factory and get builds a
 * new mapper per call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ItemToDtoMapper_Factory
  implements Factory {
  @Override
public ItemToDtoMapper get() {
    return newInstance();
  }

public static ItemToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

public static ItemToDtoMapper newInstance() {
    return new ItemToDtoMapper();
  }

  /**
   * Initialised on first access, so the factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final ItemToDtoMapper_Factory INSTANCE = new ItemToDtoMapper_Factory();
  }
}
