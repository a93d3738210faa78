/*
 * Supplies TokenResponseToDtoMapper via the injection Factory interface: create returns a single
 * shared factory, and get and newInstance each construct a new mapper instance.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class TokenResponseToDtoMapper_Factory implements Factory<TokenResponseToDtoMapper> {
  @Override
  public TokenResponseToDtoMapper get() {
    return newInstance();
  }

  public static TokenResponseToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenResponseToDtoMapper newInstance() {
    return new TokenResponseToDtoMapper();
  }

  /**
   * Deferred holder: the shared factory is created on first access from create.
   */
  private static final class InstanceHolder {
    private static final TokenResponseToDtoMapper_Factory INSTANCE = new TokenResponseToDtoMapper_Factory();
  }
}
