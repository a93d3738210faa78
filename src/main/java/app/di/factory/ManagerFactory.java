/*
 * get() resolves settingsProvider as a QuadQueryUseCase and contextProvider as a Context, then
 * calls the static provideManager, which forwards both to the module and returns the result
 * through Preconditions2.checkProvidesResult. create() is only a static wrapper around the
 * constructor.
 */
package app.di.factory;


import android.content.Context;

import app.presentation.QuadQueryUseCase;
import app.presenter.TokenPresenter;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies a TokenPresenter from AppModule.provideTokenPresenter, given a QuadQueryUseCase and a Context.
 * Providers are read again on every get().
 */
public final class ManagerFactory implements Provider {

    private final AppModule module;
    private final Provider settingsProvider;
    private final Provider contextProvider;

    /**
     * Both providers are raw, so the compiler cannot catch them passed in the wrong order; a swap
     * only surfaces at get() through the casts.
     */
    public ManagerFactory(AppModule module, Provider settingsProvider, Provider contextProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TokenPresenter get() {
        return provideManager(module, (QuadQueryUseCase) settingsProvider.get(), (Context) contextProvider.get());
    }

    public static ManagerFactory create(AppModule module, Provider settingsProvider, Provider contextProvider) {
        return new ManagerFactory( module, settingsProvider, contextProvider);
    }

    public static TokenPresenter provideManager(AppModule module, QuadQueryUseCase handlerSession, Context context) {
        return Preconditions2.checkProvidesResult(module.provideTokenPresenter(handlerSession, context));
    }
}
