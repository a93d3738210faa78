package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.SimpleQueryUseCase;
import app.presentation.TripleQueryUseCase;
import app.presentation.UserTask;
import app.presenter.IdentityCheckPresenter;

import di.internal.Preconditions2;

import Provider;

/**
 * Builds an IdentityCheckPresenter by passing six provided dependencies to
 * AppModule.provideDownload. This factory keeps no instance, so each get() calls every provider
 * and the module again.
 */
public final class ServiceProviderFactory implements a_2 {

    private final AppModule module;
    private final a_2 configProvider;
    private final a_2 sessionProvider;
    private final a_2 contextProvider;
    private final a_2 databaseProvider;
    private final a_2 settingsProvider;

    /**
     * Providers are positional, and create() forwards them in this order. Swapping two of them
     * shows up only as a ClassCastException in get().
     */
    public ServiceProviderFactory(AppModule module, a_2 settingsProvider, a_2 sessionProvider, a_2 contextProvider, a_2 configProvider, a_2 databaseProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public IdentityCheckPresenter get() {
        // Each result is cast to the type provideService expects at that position.
        return provideService(module, (TripleQueryUseCase) settingsProvider.get(), (SimpleQueryUseCase) sessionProvider.get(), (Context) contextProvider.get(), (AppSession) configProvider.get(), (UserTask) databaseProvider.get());
    }

    public static ServiceProviderFactory create(AppModule module, a_2 settingsProvider, a_2 sessionProvider, a_2 contextProvider, a_2 configProvider, a_2 databaseProvider) {
        return new ServiceProviderFactory( module, settingsProvider, sessionProvider, contextProvider, configProvider, databaseProvider);
    }

    public static IdentityCheckPresenter provideService(AppModule module, TripleQueryUseCase useCaseSettings, SimpleQueryUseCase useCaseSession, Context context, AppSession handlerConfig, UserTask handlerSettings) {
        return (IdentityCheckPresenter) Preconditions2.checkProvidesResult(module.provideDownload(useCaseSettings, useCaseSession, context, handlerConfig, handlerSettings));
    }
}
