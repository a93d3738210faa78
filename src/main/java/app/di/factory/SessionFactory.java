package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presenter.AlertaReciboPresenter;

import di.internal.Preconditions2;

import Provider;

/**
 * Supplies an AlertaReciboPresenter from AppModule.provideFooter using a Context and an
 * AppSession. Each get() builds it again.
 */
public final class SessionFactory implements a_2 {

    private final AppModule module;
    private final a_2 contextProvider;
    private final a_2 configProvider;

    public SessionFactory(AppModule module, a_2 contextProvider, a_2 configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AlertaReciboPresenter get() {
        // The casts follow the parameter order of provideSession; a mis-wired provider throws
        // ClassCastException here.
        return provideSession(module, (Context) contextProvider.get(), (AppSession) configProvider.get());
    }

    public static SessionFactory create(AppModule module, a_2 contextProvider, a_2 configProvider) {
        return new SessionFactory( module, contextProvider, configProvider);
    }

    public static AlertaReciboPresenter provideSession(AppModule module, Context context, AppSession handlerSettings) {
        return (AlertaReciboPresenter) Preconditions2.checkProvidesResult(module.provideFooter(context, handlerSettings));
    }
}
