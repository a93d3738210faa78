package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.gateway.RemoteApiGateway;
import app.presentation.AppSession;
import app.presentation.NoArgCompletableUseCase;
import app.presentation.UserTask;
import app.presentation.VoidOperationTask;
import app.presenter.DetailPresenter;

import di.internal.Preconditions2;

import Provider;

/**
 * Supplies a DetailPresenter from AppModule.provideCheckout. Every get() re-reads all six
 * providers and calls the module again; no instance is kept.
 */
public final class ConfigFactory implements a_2 {

    private final AppModule module;
    private final a_2 storeProvider;
    private final a_2 clockProvider;
    private final a_2 loggerProvider;
    private final a_2 settingsProvider;
    private final a_2 contextProvider;
    private final a_2 configProvider;

    /**
     * Provider order is positional: create() passes providers through unchanged, and a swap is
     * caught only by the casts in get().
     */
    public ConfigFactory(AppModule module, a_2 contextProvider, a_2 configProvider, a_2 storeProvider, a_2 clockProvider, a_2 loggerProvider, a_2 settingsProvider) {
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
        // The casts follow the parameter order of provideConfig: context, session, task, gateway,
        // use case, user task.
        return provideConfig(module, (Context) contextProvider.get(), (AppSession) configProvider.get(), (VoidOperationTask) storeProvider.get(), (RemoteApiGateway) clockProvider.get(), (NoArgCompletableUseCase) loggerProvider.get(), (UserTask) settingsProvider.get());
    }

    public static ConfigFactory create(AppModule module, a_2 contextProvider, a_2 configProvider, a_2 storeProvider, a_2 clockProvider, a_2 loggerProvider, a_2 settingsProvider) {
        return new ConfigFactory( module, contextProvider, configProvider, storeProvider, clockProvider, loggerProvider, settingsProvider);
    }

    public static DetailPresenter provideConfig(AppModule module, Context context, AppSession handlerPersist, VoidOperationTask manageLoad, RemoteApiGateway handlerExecute, NoArgCompletableUseCase surfaceConfig, UserTask incidentDispatch) {
        return (DetailPresenter) Preconditions2.checkProvidesResult(module.provideCheckout(context, handlerPersist, manageLoad, handlerExecute, surfaceConfig, incidentDispatch));
    }
}
