package app.di.factory;

import javax.inject.Provider;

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

import Provider;

/**
 * Supplies a ReceiptPresenter built from nine providers via AppModule.provideScreen. This factory
 * keeps no instance: every get() asks each provider again and calls the module anew.
 */
public final class UseCaseFactory implements a_2 {

    private final AppModule module;
    private final a_2 cacheProvider;
    private final a_2 routeProvider;
    private final a_2 loggerProvider;
    private final a_2 settingsProvider;
    private final a_2 clientProvider;
    private final a_2 contextProvider;
    private final a_2 repositoryProvider;
    private final a_2 configProvider;
    private final a_2 sessionProvider;

    /**
     * This parameter order is the order in which create() and callers pass providers. It differs
     * from the field declaration order, so match providers by name, not position.
     */
    public UseCaseFactory(AppModule module, a_2 routeProvider, a_2 repositoryProvider, a_2 contextProvider, a_2 clientProvider, a_2 sessionProvider, a_2 cacheProvider, a_2 configProvider, a_2 settingsProvider, a_2 loggerProvider) {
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
        // Each provider result is cast to the type provideUseCase expects. A provider wired to the
        // wrong slot fails here with ClassCastException rather than at construction.
        return provideUseCase(module, (TripleQueryPresenter) routeProvider.get(), (ExtendedRequest) repositoryProvider.get(), (Context) contextProvider.get(), (ZenroRenUseCase) clientProvider.get(), (SixQueryPresenter) sessionProvider.get(), (ZenroRenTask) cacheProvider.get(), (AppSession) configProvider.get(), (UserTask) settingsProvider.get(), (ZenroRenPresenter) loggerProvider.get());
    }

    public static UseCaseFactory create(AppModule module, a_2 routeProvider, a_2 repositoryProvider, a_2 contextProvider, a_2 clientProvider, a_2 sessionProvider, a_2 cacheProvider, a_2 configProvider, a_2 settingsProvider, a_2 loggerProvider) {
        return new UseCaseFactory( module, routeProvider, repositoryProvider, contextProvider, clientProvider, sessionProvider, cacheProvider, configProvider, settingsProvider, loggerProvider);
    }

    public static ReceiptPresenter provideUseCase(AppModule module, TripleQueryPresenter routeScreen, ExtendedRequest routeConfig, Context context, ZenroRenUseCase routeFlow, SixQueryPresenter executeFlow, ZenroRenTask executeScreen, AppSession avoidHandler, UserTask handleScreen, ZenroRenPresenter loadFlow) {
        return (ReceiptPresenter) Preconditions2.checkProvidesResult(module.provideScreen(routeScreen, routeConfig, context, routeFlow, executeFlow, executeScreen, avoidHandler, handleScreen, loadFlow));
    }
}
