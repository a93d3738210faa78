package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presenter.UserSessionPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a UserSessionPresenter from the module's provideBanner, using a Context and the
 * AppSession. Each get() calls provideBanner again.
 */
public final class ServiceFactory implements Provider<UserSessionPresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<AppSession> dependency3;

    /**
     * Neither the module nor the providers are null-checked, so a null shows up only when get()
     * runs.
     */
    public ServiceFactory(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
    }

    public static ServiceFactory create(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3) {
        return new ServiceFactory(module, dependency2, dependency3);
    }

    public static UserSessionPresenter provideService(AppModule module, Context dependency2, AppSession dependency3) {
        return Preconditions2.checkProvidesResult(module.provideBanner(dependency2, dependency3));
    }

    @Override
    public UserSessionPresenter get() {
        return provideService(module, dependency2.get(), dependency3.get());
    }
}
