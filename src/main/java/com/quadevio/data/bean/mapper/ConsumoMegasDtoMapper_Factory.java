/*
 * Dagger factory for ConsumoMegasDtoMapper. create() returns one lazily held factory from
 * InstanceHolder, and get() returns a new mapper from newInstance() every time.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ConsumoMegasDtoMapper_Factory implements Factory<ConsumoMegasDtoMapper> {
  @Override
  public ConsumoMegasDtoMapper get() {
    return newInstance();
  }

  public static ConsumoMegasDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsumoMegasDtoMapper newInstance() {
    return new ConsumoMegasDtoMapper();
  }

  private static final class InstanceHolder {
    private static final ConsumoMegasDtoMapper_Factory INSTANCE = new ConsumoMegasDtoMapper_Factory();
  }
}
