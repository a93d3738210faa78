/*
 * Provides RecibosRequestToDtoMapper instances through javax.inject Provider, from one lazily
 * created shared factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class RecibosRequestToDtoMapper_Factory implements Provider<RecibosRequestToDtoMapper> {
    public static RecibosRequestToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RecibosRequestToDtoMapper newInstance() {
        return new RecibosRequestToDtoMapper();
    }

    @Override
    public RecibosRequestToDtoMapper get() {
        // Nothing is cached: every call constructs a new mapper.
        return newInstance();
    }

    /**
     * Holder idiom: INSTANCE is created once, when create() first loads this class.
     */
    private static final class InstanceHolder {
        private static final RecibosRequestToDtoMapper_Factory INSTANCE = new RecibosRequestToDtoMapper_Factory();
    }
}
