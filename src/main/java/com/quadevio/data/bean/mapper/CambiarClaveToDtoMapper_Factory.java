/*
 * Provider whose get() returns a new CambiarClaveToDtoMapper each time; create() returns a single
 * shared factory that InstanceHolder builds once, on first use.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class CambiarClaveToDtoMapper_Factory implements Provider<CambiarClaveToDtoMapper> {
  @Override
  public CambiarClaveToDtoMapper get() {
    return newInstance();
  }

  public static CambiarClaveToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CambiarClaveToDtoMapper newInstance() {
    return new CambiarClaveToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final CambiarClaveToDtoMapper_Factory INSTANCE = new CambiarClaveToDtoMapper_Factory();
  }
}
