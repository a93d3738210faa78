/*
 * Supplies SMSEnviaDtoMapper objects through javax.inject Provider; sharing the package gives it
 * access to the mapper's package-private constructor.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class SMSEnviaDtoMapper_Factory implements Provider<SMSEnviaDtoMapper> {
    private static final SMSEnviaDtoMapper_Factory INSTANCE = new SMSEnviaDtoMapper_Factory();

    public static SMSEnviaDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static SMSEnviaDtoMapper newInstance() {
        return new SMSEnviaDtoMapper();
    }

    @Override
    public SMSEnviaDtoMapper get() {
        // Returns a new mapper on every call.
        return newInstance();
    }
}
