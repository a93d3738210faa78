/*
 * Supplies SeccionesToDtoMapper objects through javax.inject Provider, with one factory instance
 * shared through create.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class SeccionesToDtoMapper_Factory implements Provider<SeccionesToDtoMapper> {
    private static final SeccionesToDtoMapper_Factory INSTANCE = new SeccionesToDtoMapper_Factory();

    public static SeccionesToDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static SeccionesToDtoMapper newInstance() {
        return new SeccionesToDtoMapper();
    }

    @Override
    public SeccionesToDtoMapper get() {
        // Returns a new mapper on each call instead of reusing one.
        return newInstance();
    }
}
