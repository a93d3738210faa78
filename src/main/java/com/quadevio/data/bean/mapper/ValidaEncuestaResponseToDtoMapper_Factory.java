/*
 * Supplies ValidaEncuestaResponseToDtoMapper through the injection Factory interface: create
 * always returns one shared factory, while get and newInstance each construct a separate mapper on
 * every call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class ValidaEncuestaResponseToDtoMapper_Factory implements Factory<ValidaEncuestaResponseToDtoMapper> {
  @Override
  public ValidaEncuestaResponseToDtoMapper get() {
    return newInstance();
  }

  public static ValidaEncuestaResponseToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidaEncuestaResponseToDtoMapper newInstance() {
    return new ValidaEncuestaResponseToDtoMapper();
  }

  /**
   * The JVM initializes this holder once, on the first create call, which builds the shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final ValidaEncuestaResponseToDtoMapper_Factory INSTANCE = new ValidaEncuestaResponseToDtoMapper_Factory();
  }
}
