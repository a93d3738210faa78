/*
 * Supplies SMSValidaDtoMapper objects through javax.inject Provider; being in the same package
 * lets it call the mapper's package-private constructor.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class SMSValidaDtoMapper_Factory implements Provider<SMSValidaDtoMapper> {
    private static final SMSValidaDtoMapper_Factory INSTANCE = new SMSValidaDtoMapper_Factory();

    public static SMSValidaDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static SMSValidaDtoMapper newInstance() {
        return new SMSValidaDtoMapper();
    }

    @Override
    public SMSValidaDtoMapper get() {
        // Each call builds a new mapper.
        return newInstance();
    }
}
