/*
 * Dagger factory for TipoDocumentoDtoMapper; every get() returns a new mapper, and create()
 * returns the same factory object each time, built lazily inside InstanceHolder.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class TipoDocumentoDtoMapper_Factory implements Factory {
  @Override
  public TipoDocumentoDtoMapper get() {
    return newInstance();
  }

  public static TipoDocumentoDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TipoDocumentoDtoMapper newInstance() {
    return new TipoDocumentoDtoMapper();
  }

  private static final class InstanceHolder {
    private static final TipoDocumentoDtoMapper_Factory INSTANCE = new TipoDocumentoDtoMapper_Factory();
  }
}
