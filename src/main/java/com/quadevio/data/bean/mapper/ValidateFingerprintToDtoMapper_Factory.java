/*
 * Factory for the mapper. create() returns one shared instance, held by a nested holder class that
 * the JVM initializes on first access. get() and newInstance() build a new mapper on every call.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class ValidateFingerprintToDtoMapper_Factory implements Provider {
    private static final class InstanceHolder {
        private static final ValidateFingerprintToDtoMapper_Factory INSTANCE = new ValidateFingerprintToDtoMapper_Factory();

        static ValidateFingerprintToDtoMapper_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static ValidateFingerprintToDtoMapper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ValidateFingerprintToDtoMapper newInstance() {
        return new ValidateFingerprintToDtoMapper();
    }

    @Override
    public ValidateFingerprintToDtoMapper get() {
        return newInstance();
    }
}
