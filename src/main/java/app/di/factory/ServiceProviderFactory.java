/*
 * get() casts five raw providers and passes them, with the module, to the static provideService,
 * which returns the module's presenter through Preconditions2.checkProvidesResult; create()
 * forwards to the constructor in the same order.
 */
package app.di.factory;


import android.content.Context;

import app.presentation.AppSession;
import app.presentation.SimpleQueryUseCase;
import app.presentation.TripleQueryUseCase;
import app.presentation.UserTask;
import app.presenter.IdentityCheckPresenter;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Builds an IdentityCheckPresenter by passing six provided dependencies to
 * AppModule.provideIdentityCheckPresenter. This factory keeps no instance, so each get() calls every provider
 * and the module again.
 */
public final class ServiceProviderFactory implements Provider {

    private final AppModule module;
    private final Provider configProvider;
    private final Provider sessionProvider;
    private final Provider contextProvider;
    private final Provider databaseProvider;
    private final Provider settingsProvider;

    /**
     * Parameter order settings, session, context, config, database matches the argument order of
     * provideService but not the field order; all are raw Provider, so a swap compiles and fails
     * only at get().
     */
    public ServiceProviderFactory(AppModule module, Provider settingsProvider, Provider sessionProvider, Provider contextProvider, Provider configProvider, Provider databaseProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public IdentityCheckPresenter get() {
        // Names and casts differ: settingsProvider yields a TripleQueryUseCase, sessionProvider a
        // SimpleQueryUseCase, configProvider an AppSession and databaseProvider a UserTask.
        return provideService(module, (TripleQueryUseCase) settingsProvider.get(), (SimpleQueryUseCase) sessionProvider.get(), (Context) contextProvider.get(), (AppSession) configProvider.get(), (UserTask) databaseProvider.get());
    }

    public static ServiceProviderFactory create(AppModule module, Provider settingsProvider, Provider sessionProvider, Provider contextProvider, Provider configProvider, Provider databaseProvider) {
        return new ServiceProviderFactory( module, settingsProvider, sessionProvider, contextProvider, configProvider, databaseProvider);
    }

    public static IdentityCheckPresenter provideService(AppModule module, TripleQueryUseCase useCaseSettings, SimpleQueryUseCase useCaseSession, Context context, AppSession handlerConfig, UserTask handlerSettings) {
        return Preconditions2.checkProvidesResult(module.provideIdentityCheckPresenter(useCaseSettings, useCaseSession, context, handlerConfig, handlerSettings));
    }
}
