/*
 * Supplies TokenCulqiToDtoMapper through the injection Factory interface: create returns one
 * shared factory instance, and get or newInstance construct a new mapper per call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;


public final class TokenCulqiToDtoMapper_Factory implements Factory<TokenCulqiToDtoMapper> {
  @Override
  public TokenCulqiToDtoMapper get() {
    return newInstance();
  }

  public static TokenCulqiToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenCulqiToDtoMapper newInstance() {
    return new TokenCulqiToDtoMapper();
  }

  /**
   * Loaded on the first create call, so the shared factory exists only once requested.
   */
  private static final class InstanceHolder {
    private static final TokenCulqiToDtoMapper_Factory INSTANCE = new TokenCulqiToDtoMapper_Factory();
  }
}
