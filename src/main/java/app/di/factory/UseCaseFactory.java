/*
 * get() asks all nine raw providers for values, casts each to the type provideReceiptPresenter
 * expects and passes them through the static provideUseCase, which returns the module result
 * through Preconditions2.checkProvidesResult. create() forwards to the constructor without
 * reordering. The constructor, get() and provideUseCase share one positional order while the
 * fields are declared in another, so edits must keep those three in step.
 */
package app.di.factory;


import android.content.Context;

import app.presentation.AppSession;
import app.presentation.ExtendedRequest;
import app.presentation.SixQueryPresenter;
import app.presentation.TripleQueryPresenter;
import app.presentation.UserTask;
import app.presentation.ZenroRenPresenter;
import app.presentation.ZenroRenTask;
import app.presentation.ZenroRenUseCase;
import app.presenter.ReceiptPresenter;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies a ReceiptPresenter built from nine providers via AppModule.provideReceiptPresenter. This factory
 * keeps no instance: every get() asks each provider again and calls the module anew.
 */
public final class UseCaseFactory implements Provider {

    private final AppModule module;
    private final Provider cacheProvider;
    private final Provider routeProvider;
    private final Provider loggerProvider;
    private final Provider settingsProvider;
    private final Provider clientProvider;
    private final Provider contextProvider;
    private final Provider repositoryProvider;
    private final Provider configProvider;
    private final Provider sessionProvider;

    /**
     * Order is route, repository, context, client, session, cache, config, settings, logger; all
     * are raw Provider, so misplacing one compiles and only surfaces at get().
     */
    public UseCaseFactory(AppModule module, Provider routeProvider, Provider repositoryProvider, Provider contextProvider, Provider clientProvider, Provider sessionProvider, Provider cacheProvider, Provider configProvider, Provider settingsProvider, Provider loggerProvider) {
        this.module = module;
        this.routeProvider = routeProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ReceiptPresenter get() {
        // Field names say nothing of the cast types: routeProvider yields a TripleQueryPresenter,
        // repositoryProvider an ExtendedRequest, clientProvider a ZenroRenUseCase, sessionProvider
        // a SixQueryPresenter, cacheProvider a ZenroRenTask and loggerProvider a
        // ZenroRenPresenter.
        return provideUseCase(module, (TripleQueryPresenter) routeProvider.get(), (ExtendedRequest) repositoryProvider.get(), (Context) contextProvider.get(), (ZenroRenUseCase) clientProvider.get(), (SixQueryPresenter) sessionProvider.get(), (ZenroRenTask) cacheProvider.get(), (AppSession) configProvider.get(), (UserTask) settingsProvider.get(), (ZenroRenPresenter) loggerProvider.get());
    }

    public static UseCaseFactory create(AppModule module, Provider routeProvider, Provider repositoryProvider, Provider contextProvider, Provider clientProvider, Provider sessionProvider, Provider cacheProvider, Provider configProvider, Provider settingsProvider, Provider loggerProvider) {
        return new UseCaseFactory( module, routeProvider, repositoryProvider, contextProvider, clientProvider, sessionProvider, cacheProvider, configProvider, settingsProvider, loggerProvider);
    }

    /**
     * Callable on its own with resolved values; each argument reaches the module in the same
     * position it arrives.
     */
    public static ReceiptPresenter provideUseCase(AppModule module, TripleQueryPresenter routeScreen, ExtendedRequest routeConfig, Context context, ZenroRenUseCase routeFlow, SixQueryPresenter executeFlow, ZenroRenTask executeScreen, AppSession avoidHandler, UserTask handleScreen, ZenroRenPresenter loadFlow) {
        return Preconditions2.checkProvidesResult(module.provideReceiptPresenter(routeScreen, routeConfig, context, routeFlow, executeFlow, executeScreen, avoidHandler, handleScreen, loadFlow));
    }
}
