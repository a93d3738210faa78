/*
 * Supplies a BranchService by passing the BillingGateway from builderProvider to
 * AppModule.bindGateway and returning it through Preconditions2.checkProvidesResult; despite its
 * name, builderProvider must yield a BillingGateway or get() throws ClassCastException. Each get()
 * repeats the provider and module calls.
 */
package app.di.factory;


import app.gateway.BillingGateway;
import app.presenter.contract.BranchService;

import di.internal.Preconditions2;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider {

    private final AppModule module;
    private final Provider builderProvider;

    public DatabaseFactory(AppModule module, Provider builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public BranchService get() {
        return provideDatabase(module, (BillingGateway) builderProvider.get());
    }

    public static DatabaseFactory create(AppModule module, Provider builderProvider) {
        return new DatabaseFactory( module, builderProvider);
    }

    public static BranchService provideDatabase(AppModule module, BillingGateway gateway) {
        return Preconditions2.checkProvidesResult(module.bindGateway(gateway));
    }
}
