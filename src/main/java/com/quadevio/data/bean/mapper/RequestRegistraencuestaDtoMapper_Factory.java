package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * Supplies RequestRegistraencuestaDtoMapper objects via the javax.inject Provider interface, using
 * a single shared factory.
 */
public final class RequestRegistraencuestaDtoMapper_Factory implements Provider<RequestRegistraencuestaDtoMapper> {
    public static RequestRegistraencuestaDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RequestRegistraencuestaDtoMapper newInstance() {
        return new RequestRegistraencuestaDtoMapper();
    }

    @Override
    public RequestRegistraencuestaDtoMapper get() {
        // No caching here: each call constructs and returns a brand-new mapper.
        return newInstance();
    }

    /**
     * JVM class initialization of this holder creates INSTANCE lazily, the first time create()
     * runs, and only once.
     */
    private static final class InstanceHolder {
        private static final RequestRegistraencuestaDtoMapper_Factory INSTANCE = new RequestRegistraencuestaDtoMapper_Factory();
    }
}
