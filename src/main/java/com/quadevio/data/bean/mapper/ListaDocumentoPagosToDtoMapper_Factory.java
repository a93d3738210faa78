/*
 * Provides ListaDocumentoPagosToDtoMapper through Dagger's Factory interface. create() always
 * returns the same factory, while get() and newInstance() each return a freshly constructed
 * mapper.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class ListaDocumentoPagosToDtoMapper_Factory implements Factory<ListaDocumentoPagosToDtoMapper> {

  @Override
  public ListaDocumentoPagosToDtoMapper get() {
    return newInstance();
  }

  public static ListaDocumentoPagosToDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListaDocumentoPagosToDtoMapper newInstance() {
    return new ListaDocumentoPagosToDtoMapper();
  }

  /**
   * The holder idiom defers building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final ListaDocumentoPagosToDtoMapper_Factory INSTANCE = new ListaDocumentoPagosToDtoMapper_Factory();
  }
}
