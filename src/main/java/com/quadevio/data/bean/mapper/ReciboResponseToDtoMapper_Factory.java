/*
 * Supplies ReciboResponseToDtoMapper objects via javax.inject Provider, sharing a single factory
 * instance.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class ReciboResponseToDtoMapper_Factory implements Provider<ReciboResponseToDtoMapper> {
    public static ReciboResponseToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReciboResponseToDtoMapper newInstance() {
        return new ReciboResponseToDtoMapper();
    }

    @Override
    public ReciboResponseToDtoMapper get() {
        // Each call returns a newly constructed mapper; the factory alone is shared.
        return newInstance();
    }

    /**
     * JVM class initialization of this holder builds INSTANCE lazily, on the first create() call,
     * and only once.
     */
    private static final class InstanceHolder {
        private static final ReciboResponseToDtoMapper_Factory INSTANCE = new ReciboResponseToDtoMapper_Factory();
    }
}
