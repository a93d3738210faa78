/*
 * Supplies InternetToDtoMapper objects via the javax.inject Provider interface, sharing one
 * factory instance.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class InternetToDtoMapper_Factory implements Provider<InternetToDtoMapper> {
    public static InternetToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InternetToDtoMapper newInstance() {
        return new InternetToDtoMapper();
    }

    @Override
    public InternetToDtoMapper get() {
        // Every call returns a freshly constructed mapper; only the factory is shared.
        return newInstance();
    }

    /**
     * Loaded on the first create() call, so the shared factory is built lazily and once.
     */
    private static final class InstanceHolder {
        private static final InternetToDtoMapper_Factory INSTANCE = new InternetToDtoMapper_Factory();
    }
}
