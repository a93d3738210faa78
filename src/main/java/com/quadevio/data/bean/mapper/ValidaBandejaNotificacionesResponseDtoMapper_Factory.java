/*
 * Supplies ValidaBandejaNotificacionesResponseDtoMapper to Dagger: get() returns a fresh mapper
 * through newInstance(), and create() returns a single shared factory whose construction waits
 * until InstanceHolder is first loaded.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ValidaBandejaNotificacionesResponseDtoMapper_Factory implements Factory {
  @Override
  public ValidaBandejaNotificacionesResponseDtoMapper get() {
    return newInstance();
  }

  public static ValidaBandejaNotificacionesResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidaBandejaNotificacionesResponseDtoMapper newInstance() {
    return new ValidaBandejaNotificacionesResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final ValidaBandejaNotificacionesResponseDtoMapper_Factory INSTANCE = new ValidaBandejaNotificacionesResponseDtoMapper_Factory();
  }
}
