/*
 * Dagger factory for ConfirmarUsuarioDtoMapper. The factory itself is a lazily created singleton
 * reached through create(), while get() constructs a new mapper on every call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ConfirmarUsuarioDtoMapper_Factory implements Factory<ConfirmarUsuarioDtoMapper> {
  @Override
  public ConfirmarUsuarioDtoMapper get() {
    return newInstance();
  }

  public static ConfirmarUsuarioDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmarUsuarioDtoMapper newInstance() {
    return new ConfirmarUsuarioDtoMapper();
  }

  /**
   * The JVM initializes this class only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ConfirmarUsuarioDtoMapper_Factory INSTANCE = new ConfirmarUsuarioDtoMapper_Factory();
  }
}
