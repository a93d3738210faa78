/*
 * Supplies SaldosToDtoMapper objects through javax.inject Provider, with create always returning
 * the one static factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class SaldosToDtoMapper_Factory implements Provider<SaldosToDtoMapper> {
    private static final SaldosToDtoMapper_Factory INSTANCE = new SaldosToDtoMapper_Factory();

    public static SaldosToDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static SaldosToDtoMapper newInstance() {
        return new SaldosToDtoMapper();
    }

    @Override
    public SaldosToDtoMapper get() {
        // A fresh mapper is constructed per get call; none is cached.
        return newInstance();
    }
}
