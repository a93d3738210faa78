/*
 * Supplies HistoriaReciboResponseToDtoMapper objects for Dagger: create hands out one shared
 * factory, and get builds a new mapper on every call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class HistoriaReciboResponseToDtoMapper_Factory
  implements Factory {
  @Override
public HistoriaReciboResponseToDtoMapper get() {
    return newInstance();
  }

public static HistoriaReciboResponseToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

public static HistoriaReciboResponseToDtoMapper newInstance() {
    return new HistoriaReciboResponseToDtoMapper();
  }

  /**
   * The holder class is initialised on first access, so the single factory is created lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final HistoriaReciboResponseToDtoMapper_Factory INSTANCE = new HistoriaReciboResponseToDtoMapper_Factory();
  }
}
