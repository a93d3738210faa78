/*
 * Dagger factory for CompraPaqueteToDtoMapper: create() always returns the same factory held in
 * InstanceHolder, and get() delegates to newInstance(), so every call yields a distinct mapper
 * instance.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class CompraPaqueteToDtoMapper_Factory implements Factory<CompraPaqueteToDtoMapper> {
  @Override
  public CompraPaqueteToDtoMapper get() {
    return newInstance();
  }

  public static CompraPaqueteToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompraPaqueteToDtoMapper newInstance() {
    return new CompraPaqueteToDtoMapper();
  }

  private static final class InstanceHolder {
    private static final CompraPaqueteToDtoMapper_Factory INSTANCE = new CompraPaqueteToDtoMapper_Factory();
  }
}
