/*
 * get() casts each of the three raw providers and delegates to the static provideNavigator, which
 * passes the module result through Preconditions2.checkProvidesResult; create() mirrors the
 * constructor. Because the arguments are positional, the cast order in get() must stay aligned
 * with the parameters of provideSmsPresenter2.
 */
package app.di.factory;


import android.content.Context;

import app.presentation.AccountRequest;
import app.presentation.FlaggedRequestUseCase;
import app.presenter.SmsPresenter2;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies an SmsPresenter2 from AppModule.provideSmsPresenter2, given an AccountRequest, a
 * FlaggedRequestUseCase and a Context. Providers are re-read on every get().
 */
public final class NavigatorFactory implements Provider {

    private final AppModule module;
    private final Provider routerProvider;
    private final Provider settingsProvider;
    private final Provider contextProvider;

    /**
     * Constructor order is router, settings, context; routerProvider must supply an AccountRequest
     * and settingsProvider a FlaggedRequestUseCase, and a mismatch compiles and only fails at
     * get().
     */
    public NavigatorFactory(AppModule module, Provider routerProvider, Provider settingsProvider, Provider contextProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SmsPresenter2 get() {
        return provideNavigator(module, (AccountRequest) routerProvider.get(), (FlaggedRequestUseCase) settingsProvider.get(), (Context) contextProvider.get());
    }

    public static NavigatorFactory create(AppModule module, Provider routerProvider, Provider settingsProvider, Provider contextProvider) {
        return new NavigatorFactory( module, routerProvider, settingsProvider, contextProvider);
    }

    public static SmsPresenter2 provideNavigator(AppModule module, AccountRequest useCaseRoute, FlaggedRequestUseCase handlerPeerRequest, Context context) {
        return Preconditions2.checkProvidesResult(module.provideSmsPresenter2(useCaseRoute, handlerPeerRequest, context));
    }
}
