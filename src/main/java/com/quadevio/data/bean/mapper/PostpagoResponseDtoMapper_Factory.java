/*
 * Provider that builds a new PostpagoResponseDtoMapper on every get() call through newInstance.
 * The create() method instead returns one shared factory, held lazily in a nested holder class.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class PostpagoResponseDtoMapper_Factory implements Provider<PostpagoResponseDtoMapper> {
    @Override
    public PostpagoResponseDtoMapper get() {
        return newInstance();
    }

    /**
     * The JVM initializes this holder class, and so INSTANCE, only on the first create() call.
     */
    private static final class InstanceHolder {
        private static final PostpagoResponseDtoMapper_Factory INSTANCE = new PostpagoResponseDtoMapper_Factory();

        static PostpagoResponseDtoMapper_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static PostpagoResponseDtoMapper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static PostpagoResponseDtoMapper newInstance() {
        return new PostpagoResponseDtoMapper();
    }
}
