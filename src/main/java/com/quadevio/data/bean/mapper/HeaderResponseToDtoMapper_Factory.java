/*
 * Provides HeaderResponseToDtoMapper instances through javax.inject Provider, with one lazily
 * created shared factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class HeaderResponseToDtoMapper_Factory implements Provider<HeaderResponseToDtoMapper> {
    public static HeaderResponseToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HeaderResponseToDtoMapper newInstance() {
        return new HeaderResponseToDtoMapper();
    }

    @Override
    public HeaderResponseToDtoMapper get() {
        // Nothing is cached here: every call returns a newly constructed mapper.
        return newInstance();
    }

    /**
     * Holder idiom: INSTANCE is built only when create() first touches this class, and JVM class
     * initialization runs that once.
     */
    private static final class InstanceHolder {
        private static final HeaderResponseToDtoMapper_Factory INSTANCE = new HeaderResponseToDtoMapper_Factory();
    }
}
