/*
 * Supplies ResponseGeneraPagoToDtoMapper instances through the injection Factory interface; create
 * returns one shared factory, while get and newInstance each construct a new mapper on every call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class ResponseGeneraPagoToDtoMapper_Factory implements Factory<ResponseGeneraPagoToDtoMapper> {
  @Override
  public ResponseGeneraPagoToDtoMapper get() {
    return newInstance();
  }

  public static ResponseGeneraPagoToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseGeneraPagoToDtoMapper newInstance() {
    return new ResponseGeneraPagoToDtoMapper();
  }

  /**
   * Initialized on the first create call, so the shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final ResponseGeneraPagoToDtoMapper_Factory INSTANCE = new ResponseGeneraPagoToDtoMapper_Factory();
  }
}
