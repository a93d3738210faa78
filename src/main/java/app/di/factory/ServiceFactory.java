/*
 * Keeps a module and two providers. get() resolves the Context and then the AppSession and passes
 * them to the static provideService. provideService calls provideUserSessionPresenter and returns
 * the value after Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presenter.UserSessionPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a UserSessionPresenter from the module's provideUserSessionPresenter, using a Context and the
 * AppSession. Each get() calls provideUserSessionPresenter again.
 */
public final class ServiceFactory implements Provider<UserSessionPresenter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppSession> appSessionProvider;

    public ServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appSessionProvider = appSessionProvider;
    }

    public static ServiceFactory create(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider) {
        return new ServiceFactory(module, contextProvider, appSessionProvider);
    }

    /**
     * Callers holding both values can use this directly and skip the providers.
     */
    public static UserSessionPresenter provideService(AppModule module, Context context, AppSession appSession) {
        return Preconditions2.checkProvidesResult(module.provideUserSessionPresenter(context, appSession));
    }

    @Override
    public UserSessionPresenter get() {
        // If the Context provider throws, the AppSession provider is not asked and no presenter is
        // built.
        return provideService(module, contextProvider.get(), appSessionProvider.get());
    }
}
