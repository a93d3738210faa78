/*
 * Dagger factory for ConsultaBannerPlanResponseDtoMapper. create() returns a single factory
 * instance held in a nested holder class, and get() and newInstance() both return a newly
 * constructed mapper each time they are called.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ConsultaBannerPlanResponseDtoMapper_Factory implements Factory<ConsultaBannerPlanResponseDtoMapper> {
  @Override
  public ConsultaBannerPlanResponseDtoMapper get() {
    return newInstance();
  }

  public static ConsultaBannerPlanResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsultaBannerPlanResponseDtoMapper newInstance() {
    return new ConsultaBannerPlanResponseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final ConsultaBannerPlanResponseDtoMapper_Factory INSTANCE = new ConsultaBannerPlanResponseDtoMapper_Factory();
  }
}
