package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presenter.UserDataProvider;

import di.internal.Preconditions2;

import Provider;

/**
 * Supplies a UserDataProvider from AppModule.provideHeader using a Context and an AppSession. No
 * instance is kept between get() calls.
 */
public final class PreferencesFactory implements a_2 {

    private final AppModule module;
    private final a_2 configProvider;
    private final a_2 contextProvider;

    public PreferencesFactory(AppModule module, a_2 contextProvider, a_2 configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public UserDataProvider get() {
        // A provider of the wrong type fails here with ClassCastException.
        return providePreferences(module, (Context) contextProvider.get(), (AppSession) configProvider.get());
    }

    public static PreferencesFactory create(AppModule module, a_2 contextProvider, a_2 configProvider) {
        return new PreferencesFactory( module, contextProvider, configProvider);
    }

    public static UserDataProvider providePreferences(AppModule module, Context context, AppSession handlerPeer) {
        return (UserDataProvider) Preconditions2.checkProvidesResult(module.provideHeader(context, handlerPeer));
    }
}
