/*
 * Supplies HeaderToDtoMapper objects via the javax.inject Provider interface from one shared
 * factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class HeaderToDtoMapper_Factory implements Provider<HeaderToDtoMapper> {
    public static HeaderToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HeaderToDtoMapper newInstance() {
        return new HeaderToDtoMapper();
    }

    @Override
    public HeaderToDtoMapper get() {
        // Returns a new mapper on every call; only the factory is a singleton.
        return newInstance();
    }

    /**
     * Initialized on first access through create(), giving lazy, one-time construction.
     */
    private static final class InstanceHolder {
        private static final HeaderToDtoMapper_Factory INSTANCE = new HeaderToDtoMapper_Factory();
    }
}
