/*
 * Supplies GeneraOperacionToDtoMapper objects through the javax.inject Provider interface, sharing
 * one factory instance.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class GeneraOperacionToDtoMapper_Factory implements Provider<GeneraOperacionToDtoMapper> {
    public static GeneraOperacionToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GeneraOperacionToDtoMapper newInstance() {
        return new GeneraOperacionToDtoMapper();
    }

    @Override
    public GeneraOperacionToDtoMapper get() {
        // Each get() builds a fresh mapper; only the factory itself is shared.
        return newInstance();
    }

    /**
     * The holder is initialized on first use of create(), so JVM class loading builds the shared
     * factory lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final GeneraOperacionToDtoMapper_Factory INSTANCE = new GeneraOperacionToDtoMapper_Factory();
    }
}
