package app.di.factory;

import javax.inject.Provider;

import app.gateway.BillingGateway;
import app.presenter.contract.BranchService;

import di.internal.Preconditions2;

import Provider;

/**
 * Supplies a BranchService by passing a BillingGateway to AppModule.bindGateway, once per get()
 * call.
 */
public final class DatabaseFactory implements a_2 {

    private final AppModule module;
    private final a_2 builderProvider;

    public DatabaseFactory(AppModule module, a_2 builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public BranchService get() {
        // The provider result must be a BillingGateway, or the cast throws.
        return provideDatabase(module, (BillingGateway) builderProvider.get());
    }

    public static DatabaseFactory create(AppModule module, a_2 builderProvider) {
        return new DatabaseFactory( module, builderProvider);
    }

    public static BranchService provideDatabase(AppModule module, BillingGateway gateway) {
        return (BranchService) Preconditions2.checkProvidesResult(module.bindGateway(gateway));
    }
}
