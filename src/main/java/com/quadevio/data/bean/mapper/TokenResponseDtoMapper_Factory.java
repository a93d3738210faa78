/*
 * Dagger factory for TokenResponseDtoMapper: get() creates a new mapper on each call, and create()
 * returns the factory singleton from InstanceHolder, initialised when first needed.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class TokenResponseDtoMapper_Factory implements Factory {
  @Override
  public TokenResponseDtoMapper get() {
    return newInstance();
  }

  public static TokenResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenResponseDtoMapper newInstance() {
    return new TokenResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final TokenResponseDtoMapper_Factory INSTANCE = new TokenResponseDtoMapper_Factory();
  }
}
