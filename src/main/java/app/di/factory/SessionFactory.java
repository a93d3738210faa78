/*
 * get() casts contextProvider to Context and configProvider to AppSession, then calls the static
 * provideSession, which returns the module's presenter through Preconditions2.checkProvidesResult.
 * No value is kept, so each call repeats both provider calls.
 */
package app.di.factory;


import android.content.Context;

import app.presentation.AppSession;
import app.presenter.AlertaReciboPresenter;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies an AlertaReciboPresenter from AppModule.provideAlertaReciboPresenter using a Context and an
 * AppSession. Each get() builds it again.
 */
public final class SessionFactory implements Provider {

    private final AppModule module;
    private final Provider contextProvider;
    private final Provider configProvider;

    /**
     * Both providers are raw, so the compiler accepts them in either order; a swap only fails at
     * get() through the casts.
     */
    public SessionFactory(AppModule module, Provider contextProvider, Provider configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AlertaReciboPresenter get() {
        return provideSession(module, (Context) contextProvider.get(), (AppSession) configProvider.get());
    }

    public static SessionFactory create(AppModule module, Provider contextProvider, Provider configProvider) {
        return new SessionFactory( module, contextProvider, configProvider);
    }

    public static AlertaReciboPresenter provideSession(AppModule module, Context context, AppSession handlerSettings) {
        return Preconditions2.checkProvidesResult(module.provideAlertaReciboPresenter(context, handlerSettings));
    }
}
