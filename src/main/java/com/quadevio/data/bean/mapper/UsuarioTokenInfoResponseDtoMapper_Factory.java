/*
 * Dagger factory for UsuarioTokenInfoResponseDtoMapper: each get() builds a new mapper through
 * newInstance(), and create() always returns the same factory, which InstanceHolder constructs
 * only when create() first touches it.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class UsuarioTokenInfoResponseDtoMapper_Factory implements Factory {
  @Override
  public UsuarioTokenInfoResponseDtoMapper get() {
    return newInstance();
  }

  public static UsuarioTokenInfoResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsuarioTokenInfoResponseDtoMapper newInstance() {
    return new UsuarioTokenInfoResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final UsuarioTokenInfoResponseDtoMapper_Factory INSTANCE = new UsuarioTokenInfoResponseDtoMapper_Factory();
  }
}
