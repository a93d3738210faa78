/*
 * Supplies LineasContratadasToDtoMapper objects for Dagger: create returns one shared factory and
 * get builds a new mapper each time.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class LineasContratadasToDtoMapper_Factory
  implements Factory {
  @Override
public LineasContratadasToDtoMapper get() {
    return newInstance();
  }

public static LineasContratadasToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

public static LineasContratadasToDtoMapper newInstance() {
    return new LineasContratadasToDtoMapper();
  }

  /**
   * Initialised on first access, so the single factory is created lazily and once.
   */
  private static final class InstanceHolder {
    private static final LineasContratadasToDtoMapper_Factory INSTANCE = new LineasContratadasToDtoMapper_Factory();
  }
}
