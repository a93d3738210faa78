/*
 * Provider for BestFingerprintsToDtoMapper: get() and newInstance() each make a new mapper, and
 * create() always returns the one factory instance held lazily by InstanceHolder.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class BestFingerprintsToDtoMapper_Factory implements Provider<BestFingerprintsToDtoMapper> {
  @Override
  public BestFingerprintsToDtoMapper get() {
    return newInstance();
  }

  public static BestFingerprintsToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BestFingerprintsToDtoMapper newInstance() {
    return new BestFingerprintsToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final BestFingerprintsToDtoMapper_Factory INSTANCE = new BestFingerprintsToDtoMapper_Factory();
  }
}
