/*
 * Supplies RegistraServicioRequestToDtoMapper objects through javax.inject Provider; being in the
 * mapper's package lets it reach the mapper's package-private constructor.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class RegistraServicioRequestToDtoMapper_Factory implements Provider<RegistraServicioRequestToDtoMapper> {
    private static final RegistraServicioRequestToDtoMapper_Factory INSTANCE = new RegistraServicioRequestToDtoMapper_Factory();

    public static RegistraServicioRequestToDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static RegistraServicioRequestToDtoMapper newInstance() {
        return new RegistraServicioRequestToDtoMapper();
    }

    @Override
    public RegistraServicioRequestToDtoMapper get() {
        // Each call yields a fresh mapper through newInstance, so no two calls share one.
        return newInstance();
    }
}
