package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AccountRequest;
import app.presentation.FlaggedRequestUseCase;
import app.presenter.SmsPresenter2;

import di.internal.Preconditions2;

import Provider;

/**
 * Supplies an SmsPresenter2 from AppModule.provideMenu, given an AccountRequest, a
 * FlaggedRequestUseCase and a Context. Providers are re-read on every get().
 */
public final class NavigatorFactory implements a_2 {

    private final AppModule module;
    private final a_2 routerProvider;
    private final a_2 settingsProvider;
    private final a_2 contextProvider;

    public NavigatorFactory(AppModule module, a_2 routerProvider, a_2 settingsProvider, a_2 contextProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SmsPresenter2 get() {
        // Context comes last here, unlike in most factories in this package, so the constructor
        // and cast orders must agree.
        return provideNavigator(module, (AccountRequest) routerProvider.get(), (FlaggedRequestUseCase) settingsProvider.get(), (Context) contextProvider.get());
    }

    public static NavigatorFactory create(AppModule module, a_2 routerProvider, a_2 settingsProvider, a_2 contextProvider) {
        return new NavigatorFactory( module, routerProvider, settingsProvider, contextProvider);
    }

    public static SmsPresenter2 provideNavigator(AppModule module, AccountRequest useCaseRoute, FlaggedRequestUseCase handlerPeerRequest, Context context) {
        return (SmsPresenter2) Preconditions2.checkProvidesResult(module.provideMenu(useCaseRoute, handlerPeerRequest, context));
    }
}
