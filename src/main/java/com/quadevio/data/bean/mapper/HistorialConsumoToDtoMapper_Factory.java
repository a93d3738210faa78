package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * Provides HistorialConsumoToDtoMapper instances through javax.inject Provider, from one factory
 * shared through a holder class.
 */
public final class HistorialConsumoToDtoMapper_Factory implements Provider<HistorialConsumoToDtoMapper> {
    public static HistorialConsumoToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HistorialConsumoToDtoMapper newInstance() {
        return new HistorialConsumoToDtoMapper();
    }

    @Override
    public HistorialConsumoToDtoMapper get() {
        // Each call constructs a new mapper; nothing is reused apart from the factory.
        return newInstance();
    }

    /**
     * JVM class initialization of this holder creates INSTANCE lazily and once, on the first
     * create() call.
     */
    private static final class InstanceHolder {
        private static final HistorialConsumoToDtoMapper_Factory INSTANCE = new HistorialConsumoToDtoMapper_Factory();
    }
}
