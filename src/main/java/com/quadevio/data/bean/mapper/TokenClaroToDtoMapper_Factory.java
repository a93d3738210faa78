/*
 * Supplies TokenClaroToDtoMapper to Dagger: get() delegates to newInstance(), which constructs a
 * new mapper, and create() returns one factory instance shared through the holder class.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class TokenClaroToDtoMapper_Factory implements Factory {
  @Override
  public TokenClaroToDtoMapper get() {
    return newInstance();
  }

  public static TokenClaroToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenClaroToDtoMapper newInstance() {
    return new TokenClaroToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final TokenClaroToDtoMapper_Factory INSTANCE = new TokenClaroToDtoMapper_Factory();
  }
}
