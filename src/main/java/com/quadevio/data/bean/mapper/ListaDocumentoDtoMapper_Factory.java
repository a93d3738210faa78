/*
 * Hands out ListaDocumentoDtoMapper instances through Dagger's Factory interface. The factory
 * itself is a single shared object, but each get() call creates a new mapper.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ListaDocumentoDtoMapper_Factory implements Factory<ListaDocumentoDtoMapper> {

  @Override
  public ListaDocumentoDtoMapper get() {
    return newInstance();
  }

  public static ListaDocumentoDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListaDocumentoDtoMapper newInstance() {
    return new ListaDocumentoDtoMapper();
  }

  /**
   * Java initialises this nested class on first use, which makes INSTANCE a lazily built
   * singleton.
   */
  private static final class InstanceHolder {
    private static final ListaDocumentoDtoMapper_Factory INSTANCE = new ListaDocumentoDtoMapper_Factory();
  }
}
