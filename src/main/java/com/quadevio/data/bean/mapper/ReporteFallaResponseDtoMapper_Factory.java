/*
 * Supplies ReporteFallaResponseDtoMapper objects through a javax.inject Provider backed by one
 * shared factory instance.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class ReporteFallaResponseDtoMapper_Factory implements Provider<ReporteFallaResponseDtoMapper> {
    private static final ReporteFallaResponseDtoMapper_Factory INSTANCE = new ReporteFallaResponseDtoMapper_Factory();

    /**
     * Returns the single INSTANCE held in the static field.
     */
    public static ReporteFallaResponseDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static ReporteFallaResponseDtoMapper newInstance() {
        return new ReporteFallaResponseDtoMapper();
    }

    @Override
    public ReporteFallaResponseDtoMapper get() {
        // No caching: every call constructs another mapper.
        return newInstance();
    }
}
