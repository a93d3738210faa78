package app.di.factory;

import javax.inject.Provider;

import app.audit.AuditDataSource;
import app.scheduling.Executor2;

import di.internal.Preconditions2;


/**
 * Supplies an Executor2 by passing an AuditDataSource to AppModule.bindAnalytics. No instance is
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
        // The cast throws if the provider yields another type.
        return provideProvider(module, (AuditDataSource) storeProvider.get());
    }

    public static ProviderFactory create(AppModule module, Provider storeProvider) {
        return new ProviderFactory( module, storeProvider);
    }

    public static Executor2 provideProvider(AppModule module, AuditDataSource analyticsProvider) {
        return (Executor2) Preconditions2.checkProvidesResult(module.bindAnalytics(analyticsProvider));
    }
}
