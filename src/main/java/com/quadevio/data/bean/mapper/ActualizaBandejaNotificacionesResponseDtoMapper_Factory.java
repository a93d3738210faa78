/*
 * javax.inject Provider for the bandeja mapper: get() builds a new mapper on each call through
 * newInstance(), while create() returns one shared factory. That shared factory lives in
 * InstanceHolder, which the JVM initialises once, on first use of create().
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class ActualizaBandejaNotificacionesResponseDtoMapper_Factory
    implements Provider<ActualizaBandejaNotificacionesResponseDtoMapper> {
  @Override
  public ActualizaBandejaNotificacionesResponseDtoMapper get() {
    return newInstance();
  }

  public static ActualizaBandejaNotificacionesResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActualizaBandejaNotificacionesResponseDtoMapper newInstance() {
    return new ActualizaBandejaNotificacionesResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final ActualizaBandejaNotificacionesResponseDtoMapper_Factory INSTANCE = new ActualizaBandejaNotificacionesResponseDtoMapper_Factory();
  }
}
