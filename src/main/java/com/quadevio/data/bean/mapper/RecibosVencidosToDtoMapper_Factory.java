/*
 * Supplies RecibosVencidosToDtoMapper objects through the javax.inject Provider interface, using
 * one shared factory instance.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


public final class RecibosVencidosToDtoMapper_Factory implements Provider<RecibosVencidosToDtoMapper> {
    private static final RecibosVencidosToDtoMapper_Factory INSTANCE = new RecibosVencidosToDtoMapper_Factory();

    /**
     * Every call returns the same INSTANCE, created once when the class loads.
     */
    public static RecibosVencidosToDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static RecibosVencidosToDtoMapper newInstance() {
        return new RecibosVencidosToDtoMapper();
    }

    @Override
    public RecibosVencidosToDtoMapper get() {
        return newInstance();
    }
}
