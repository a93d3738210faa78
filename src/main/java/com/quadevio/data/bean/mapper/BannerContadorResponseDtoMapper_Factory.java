/*
 * javax.inject Provider giving a new BannerContadorResponseDtoMapper for each get(); create()
 * returns one shared factory, built lazily and only once when InstanceHolder is first loaded.
 * newInstance() lets callers build a mapper without going through a factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class BannerContadorResponseDtoMapper_Factory implements Provider<BannerContadorResponseDtoMapper> {
  @Override
  public BannerContadorResponseDtoMapper get() {
    return newInstance();
  }

  public static BannerContadorResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerContadorResponseDtoMapper newInstance() {
    return new BannerContadorResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final BannerContadorResponseDtoMapper_Factory INSTANCE = new BannerContadorResponseDtoMapper_Factory();
  }
}
