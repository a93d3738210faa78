package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * Provides RegistraErrorPagoResponseToDtoMapper instances through javax.inject Provider, sharing
 * one factory object.
 */
public final class RegistraErrorPagoResponseToDtoMapper_Factory implements Provider<RegistraErrorPagoResponseToDtoMapper> {
    public static RegistraErrorPagoResponseToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegistraErrorPagoResponseToDtoMapper newInstance() {
        return new RegistraErrorPagoResponseToDtoMapper();
    }

    @Override
    public RegistraErrorPagoResponseToDtoMapper get() {
        // Builds a new mapper on every call; nothing except the factory itself is shared.
        return newInstance();
    }

    /**
     * Holder idiom: this class is initialized when create() first reads INSTANCE, so the factory
     * is built lazily and only once.
     */
    private static final class InstanceHolder {
        private static final RegistraErrorPagoResponseToDtoMapper_Factory INSTANCE = new RegistraErrorPagoResponseToDtoMapper_Factory();
    }
}
