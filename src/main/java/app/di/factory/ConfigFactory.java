/*
 * Raw javax.inject.Provider fields are cast inside get(), so a provider holding the wrong type
 * fails with ClassCastException at get() time, not at construction. create() forwards its
 * arguments to the constructor unchanged, and get() passes the cast values to the static
 * provideConfig, which can also be called directly with already resolved objects.
 */
package app.di.factory;


import android.content.Context;

import app.gateway.RemoteApiGateway;
import app.presentation.AppSession;
import app.presentation.NoArgCompletableUseCase;
import app.presentation.UserTask;
import app.presentation.VoidOperationTask;
import app.presenter.DetailPresenter;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies a DetailPresenter from AppModule.provideDetailPresenter. Every get() re-reads all six
 * providers and calls the module again; no instance is kept.
 */
public final class ConfigFactory implements Provider {

    private final AppModule module;
    private final Provider storeProvider;
    private final Provider clockProvider;
    private final Provider loggerProvider;
    private final Provider settingsProvider;
    private final Provider contextProvider;
    private final Provider configProvider;

    /**
     * All seven parameters share raw types, so the compiler cannot catch swapped providers;
     * callers must follow this order: module, context, config, store, clock, logger, settings.
     */
    public ConfigFactory(AppModule module, Provider contextProvider, Provider configProvider, Provider storeProvider, Provider clockProvider, Provider loggerProvider, Provider settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public DetailPresenter get() {
        // Field names do not match the cast types: storeProvider must yield a VoidOperationTask,
        // clockProvider a RemoteApiGateway, loggerProvider a NoArgCompletableUseCase and
        // settingsProvider a UserTask.
        return provideConfig(module, (Context) contextProvider.get(), (AppSession) configProvider.get(), (VoidOperationTask) storeProvider.get(), (RemoteApiGateway) clockProvider.get(), (NoArgCompletableUseCase) loggerProvider.get(), (UserTask) settingsProvider.get());
    }

    public static ConfigFactory create(AppModule module, Provider contextProvider, Provider configProvider, Provider storeProvider, Provider clockProvider, Provider loggerProvider, Provider settingsProvider) {
        return new ConfigFactory( module, contextProvider, configProvider, storeProvider, clockProvider, loggerProvider, settingsProvider);
    }

    /**
     * The module's presenter passes through Preconditions2.checkProvidesResult before it is
     * returned.
     */
    public static DetailPresenter provideConfig(AppModule module, Context context, AppSession handlerPersist, VoidOperationTask manageLoad, RemoteApiGateway handlerExecute, NoArgCompletableUseCase surfaceConfig, UserTask incidentDispatch) {
        return Preconditions2.checkProvidesResult(module.provideDetailPresenter(context, handlerPersist, manageLoad, handlerExecute, surfaceConfig, incidentDispatch));
    }
}
