/*
 * Dagger factory for DetalleAlertaReciboToDtoMapper. newInstance() calls the class's implicit
 * constructor, get() delegates to it for a new mapper each time, and create() returns the single
 * factory from InstanceHolder.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class DetalleAlertaReciboToDtoMapper_Factory implements Factory<DetalleAlertaReciboToDtoMapper> {
  @Override
  public DetalleAlertaReciboToDtoMapper get() {
    return newInstance();
  }

  public static DetalleAlertaReciboToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetalleAlertaReciboToDtoMapper newInstance() {
    return new DetalleAlertaReciboToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final DetalleAlertaReciboToDtoMapper_Factory INSTANCE = new DetalleAlertaReciboToDtoMapper_Factory();
  }
}
