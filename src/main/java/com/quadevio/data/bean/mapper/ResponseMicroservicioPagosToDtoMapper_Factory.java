/*
 * Supplies ResponseMicroservicioPagosToDtoMapper objects through javax.inject Provider, with one
 * factory instance shared by all callers of create.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class ResponseMicroservicioPagosToDtoMapper_Factory implements Provider<ResponseMicroservicioPagosToDtoMapper> {
    private static final ResponseMicroservicioPagosToDtoMapper_Factory INSTANCE = new ResponseMicroservicioPagosToDtoMapper_Factory();

    public static ResponseMicroservicioPagosToDtoMapper_Factory create() {
        return INSTANCE;
    }

    /**
     * Uses the mapper's implicit public no-argument constructor, since the class declares none.
     */
    public static ResponseMicroservicioPagosToDtoMapper newInstance() {
        return new ResponseMicroservicioPagosToDtoMapper();
    }

    @Override
    public ResponseMicroservicioPagosToDtoMapper get() {
        return newInstance();
    }
}
