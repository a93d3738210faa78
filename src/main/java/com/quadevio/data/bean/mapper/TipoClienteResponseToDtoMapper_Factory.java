/*
 * Provides TipoClienteResponseToDtoMapper instances to Dagger: get() creates one per call through
 * newInstance(), and create() returns a factory singleton that InstanceHolder builds on its first
 * use.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class TipoClienteResponseToDtoMapper_Factory implements Factory {
  @Override
  public TipoClienteResponseToDtoMapper get() {
    return newInstance();
  }

  public static TipoClienteResponseToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TipoClienteResponseToDtoMapper newInstance() {
    return new TipoClienteResponseToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final TipoClienteResponseToDtoMapper_Factory INSTANCE = new TipoClienteResponseToDtoMapper_Factory();
  }
}
