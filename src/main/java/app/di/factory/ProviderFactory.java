/*
 * get() casts storeProvider's value to ThreadExecutor and passes it through the static
 * provideProvider to the module, returning the result through Preconditions2.checkProvidesResult.
 * Despite its name, storeProvider must yield a ThreadExecutor; any other type throws
 * ClassCastException at get().
 */
package app.di.factory;


import app.executor.ThreadExecutor;
import app.scheduling.Executor2;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies an Executor2 by passing an ThreadExecutor to AppModule.bindAnalytics. No instance is
 * kept between get() calls.
 */
public final class ProviderFactory implements Provider {

    private final AppModule module;
    private final Provider storeProvider;

    public ProviderFactory(AppModule module, Provider storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public Executor2 get() {
        return provideProvider(module, (ThreadExecutor) storeProvider.get());
    }

    public static ProviderFactory create(AppModule module, Provider storeProvider) {
        return new ProviderFactory( module, storeProvider);
    }

    public static Executor2 provideProvider(AppModule module, ThreadExecutor analyticsProvider) {
        return Preconditions2.checkProvidesResult(module.bindAnalytics(analyticsProvider));
    }
}
