/*
 * get() reads contextProvider and configProvider, casts them to Context and AppSession, and hands
 * them to the static providePreferences, which returns the module result through
 * Preconditions2.checkProvidesResult. create() only calls the constructor.
 */
package app.di.factory;


import android.content.Context;

import app.presentation.AppSession;
import app.presenter.UserDataProvider;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies a UserDataProvider from AppModule.provideUserDataProvider using a Context and an AppSession. No
 * instance is kept between get() calls.
 */
public final class PreferencesFactory implements Provider {

    private final AppModule module;
    private final Provider configProvider;
    private final Provider contextProvider;

    /**
     * Context comes before config here while the fields are declared the other way round; callers
     * must pass providers in parameter order, since both are raw Provider.
     */
    public PreferencesFactory(AppModule module, Provider contextProvider, Provider configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public UserDataProvider get() {
        return providePreferences(module, (Context) contextProvider.get(), (AppSession) configProvider.get());
    }

    public static PreferencesFactory create(AppModule module, Provider contextProvider, Provider configProvider) {
        return new PreferencesFactory( module, contextProvider, configProvider);
    }

    public static UserDataProvider providePreferences(AppModule module, Context context, AppSession handlerPeer) {
        return Preconditions2.checkProvidesResult(module.provideUserDataProvider(context, handlerPeer));
    }
}
