/*
 * Supplies SMSResponseToDtoMapper objects through javax.inject Provider, and create hands out one
 * shared factory.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class SMSResponseToDtoMapper_Factory implements Provider<SMSResponseToDtoMapper> {
    private static final SMSResponseToDtoMapper_Factory INSTANCE = new SMSResponseToDtoMapper_Factory();

    public static SMSResponseToDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static SMSResponseToDtoMapper newInstance() {
        return new SMSResponseToDtoMapper();
    }

    @Override
    public SMSResponseToDtoMapper get() {
        // Delegates to newInstance, so repeated get calls never return the same mapper.
        return newInstance();
    }
}
