package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * Supplies RegistraEncuestaResponseToDtoMapper objects via the javax.inject Provider interface,
 * with one shared factory instance.
 */
public final class RegistraEncuestaResponseToDtoMapper_Factory implements Provider<RegistraEncuestaResponseToDtoMapper> {
    public static RegistraEncuestaResponseToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegistraEncuestaResponseToDtoMapper newInstance() {
        return new RegistraEncuestaResponseToDtoMapper();
    }

    @Override
    public RegistraEncuestaResponseToDtoMapper get() {
        // Each get() returns a fresh mapper; only the factory instance is reused between calls.
        return newInstance();
    }

    /**
     * Initialized on the first create() call, so JVM class loading builds the shared factory
     * lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final RegistraEncuestaResponseToDtoMapper_Factory INSTANCE = new RegistraEncuestaResponseToDtoMapper_Factory();
    }
}
