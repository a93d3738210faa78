package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.QuintQueryUseCase;
import app.presenter.AliasPresenter;
import di.internal.Preconditions2;

/**
 * Supplies an AliasPresenter from the module's provideSettings, using a Context, a
 * QuintQueryUseCase and the AppSession. No instance is kept between get() calls.
 */
public final class ProcessorFactory implements Provider<AliasPresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<QuintQueryUseCase> dependency3;
    private final Provider<AppSession> dependency4;

    public ProcessorFactory(AppModule module, Provider<Context> dependency2, Provider<QuintQueryUseCase> dependency3, Provider<AppSession> dependency4) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }

    public static ProcessorFactory create(AppModule module, Provider<Context> dependency2, Provider<QuintQueryUseCase> dependency3, Provider<AppSession> dependency4) {
        return new ProcessorFactory(module, dependency2, dependency3, dependency4);
    }

    public static AliasPresenter provideProcessor(AppModule module, Context dependency2, QuintQueryUseCase dependency3, AppSession dependency4) {
        return Preconditions2.checkProvidesResult(module.provideSettings(dependency2, dependency3, dependency4));
    }

    @Override
    public AliasPresenter get() {
        // Providers are resolved in argument order, Context first. A failure in one stops the
        // later ones and provideSettings from running.
        return provideProcessor(module, dependency2.get(), dependency3.get(), dependency4.get());
    }
}
