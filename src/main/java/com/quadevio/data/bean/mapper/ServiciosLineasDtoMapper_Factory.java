/*
 * Provides ServiciosLineasDtoMapper through the injection Factory interface: create always hands
 * back one shared factory, whereas get and newInstance build a separate mapper each time.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class ServiciosLineasDtoMapper_Factory implements Factory<ServiciosLineasDtoMapper> {
  @Override
  public ServiciosLineasDtoMapper get() {
    return newInstance();
  }

  public static ServiciosLineasDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiciosLineasDtoMapper newInstance() {
    return new ServiciosLineasDtoMapper();
  }

  /**
   * The JVM initializes this holder once, on first access from create.
   */
  private static final class InstanceHolder {
    private static final ServiciosLineasDtoMapper_Factory INSTANCE = new ServiciosLineasDtoMapper_Factory();
  }
}
