/*
 * Dagger factory for ChipConsultaDtoMapper: create() returns one shared factory, and each get()
 * call builds a new mapper through newInstance().
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ChipConsultaDtoMapper_Factory implements Factory<ChipConsultaDtoMapper> {
  @Override
  public ChipConsultaDtoMapper get() {
    return newInstance();
  }

  public static ChipConsultaDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChipConsultaDtoMapper newInstance() {
    return new ChipConsultaDtoMapper();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the factory is created
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final ChipConsultaDtoMapper_Factory INSTANCE = new ChipConsultaDtoMapper_Factory();
  }
}
