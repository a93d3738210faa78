/*
 * Provides TokenNiubizToDtoMapper through the injection Factory interface; create always returns
 * the same factory, while get and newInstance each build a new mapper.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class TokenNiubizToDtoMapper_Factory implements Factory<TokenNiubizToDtoMapper> {
  @Override
  public TokenNiubizToDtoMapper get() {
    return newInstance();
  }

  public static TokenNiubizToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenNiubizToDtoMapper newInstance() {
    return new TokenNiubizToDtoMapper();
  }

  /**
   * This holder is initialized once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TokenNiubizToDtoMapper_Factory INSTANCE = new TokenNiubizToDtoMapper_Factory();
  }
}
