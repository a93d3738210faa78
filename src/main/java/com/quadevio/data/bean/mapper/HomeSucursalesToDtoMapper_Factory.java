/*
 * Supplies HomeSucursalesToDtoMapper objects for Dagger: create returns one shared factory and get
 * builds a new mapper each time.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class HomeSucursalesToDtoMapper_Factory
  implements Factory {
  @Override
public HomeSucursalesToDtoMapper get() {
    return newInstance();
  }

public static HomeSucursalesToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

public static HomeSucursalesToDtoMapper newInstance() {
    return new HomeSucursalesToDtoMapper();
  }

  /**
   * Initialised on first access, so the shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final HomeSucursalesToDtoMapper_Factory INSTANCE = new HomeSucursalesToDtoMapper_Factory();
  }
}
