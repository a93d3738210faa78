/*
 * Supplies ObtenerBandejaNotificacionesDtoMapper instances via Dagger's Factory interface.
 * create() returns one shared factory, and each get() or newInstance() call constructs a separate
 * mapper.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ObtenerBandejaNotificacionesDtoMapper_Factory implements Factory<ObtenerBandejaNotificacionesDtoMapper> {

  @Override
  public ObtenerBandejaNotificacionesDtoMapper get() {
    return newInstance();
  }

  public static ObtenerBandejaNotificacionesDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObtenerBandejaNotificacionesDtoMapper newInstance() {
    return new ObtenerBandejaNotificacionesDtoMapper();
  }

  /**
   * The nested holder builds the factory singleton lazily, on first access through create().
   */
  private static final class InstanceHolder {

    private static final ObtenerBandejaNotificacionesDtoMapper_Factory INSTANCE = new ObtenerBandejaNotificacionesDtoMapper_Factory();
  }
}
