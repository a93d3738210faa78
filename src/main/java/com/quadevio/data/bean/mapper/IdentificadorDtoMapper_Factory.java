/*
 * Supplies IdentificadorDtoMapper objects for Dagger: create returns one shared factory and get
 * builds a new mapper on each call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class IdentificadorDtoMapper_Factory
  implements Factory {
  @Override
public IdentificadorDtoMapper get() {
    return newInstance();
  }

public static IdentificadorDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

public static IdentificadorDtoMapper newInstance() {
    return new IdentificadorDtoMapper();
  }

  /**
   * Initialised on first access, giving one lazily built factory.
   */
  private static final class InstanceHolder {
    private static final IdentificadorDtoMapper_Factory INSTANCE = new IdentificadorDtoMapper_Factory();
  }
}
