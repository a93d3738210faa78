/*
 * Provides ValidaPagoResponseToDtoMapper via the injection Factory interface; create returns a
 * single shared factory, whereas get and newInstance each build a new mapper per call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class ValidaPagoResponseToDtoMapper_Factory implements Factory<ValidaPagoResponseToDtoMapper> {
  @Override
  public ValidaPagoResponseToDtoMapper get() {
    return newInstance();
  }

  public static ValidaPagoResponseToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidaPagoResponseToDtoMapper newInstance() {
    return new ValidaPagoResponseToDtoMapper();
  }

  /**
   * Holder class creates the shared factory only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ValidaPagoResponseToDtoMapper_Factory INSTANCE = new ValidaPagoResponseToDtoMapper_Factory();
  }
}
