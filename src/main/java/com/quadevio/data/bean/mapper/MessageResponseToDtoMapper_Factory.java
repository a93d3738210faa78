/*
 * Provides MessageResponseToDtoMapper instances through javax.inject Provider, from one lazily
 * created shared factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class MessageResponseToDtoMapper_Factory implements Provider<MessageResponseToDtoMapper> {
    public static MessageResponseToDtoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageResponseToDtoMapper newInstance() {
        return new MessageResponseToDtoMapper();
    }

    @Override
    public MessageResponseToDtoMapper get() {
        // No caching: each call builds a new mapper.
        return newInstance();
    }

    /**
     * Holder idiom: INSTANCE is created by JVM class initialization when create() first runs.
     */
    private static final class InstanceHolder {
        private static final MessageResponseToDtoMapper_Factory INSTANCE = new MessageResponseToDtoMapper_Factory();
    }
}
