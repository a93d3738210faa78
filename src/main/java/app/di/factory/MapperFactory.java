/*
 * Supplies a SessionStorage by passing the PreferencesGateway from dtoProvider to
 * AppModule.bindMapper; get() casts that value, so dtoProvider must yield a PreferencesGateway.
 * The static provideMapper does the module call and the Preconditions2.checkProvidesResult step,
 * and no instance is kept between calls.
 */
package app.di.factory;


import app.gateway.PreferencesGateway;
import app.presenter.contract.SessionStorage;

import di.internal.Preconditions2;

import javax.inject.Provider;

public final class MapperFactory implements Provider {

    private final AppModule module;
    private final Provider dtoProvider;

    public MapperFactory(AppModule module, Provider dtoProvider) {
        this.module = module;
        this.dtoProvider = dtoProvider;
    }

    @Override
    public SessionStorage get() {
        return provideMapper(module, (PreferencesGateway) dtoProvider.get());
    }

    public static MapperFactory create(AppModule module, Provider dtoProvider) {
        return new MapperFactory( module, dtoProvider);
    }

    public static SessionStorage provideMapper(AppModule module, PreferencesGateway flagListAdapter) {
        return Preconditions2.checkProvidesResult(module.bindMapper(flagListAdapter));
    }
}
