package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.QuintQueryUseCase;
import app.presenter.AliasPresenter;
import di.internal.Preconditions2;

/**
 * Supplies an AliasPresenter from the module's provideAliasPresenter, using a Context, a
 * QuintQueryUseCase and the AppSession. No instance is kept between get() calls.
 */
public final class ProcessorFactory implements Provider<AliasPresenter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<QuintQueryUseCase> quintQueryUseCaseProvider;
    private final Provider<AppSession> appSessionProvider;

    public ProcessorFactory(AppModule module, Provider<Context> contextProvider, Provider<QuintQueryUseCase> quintQueryUseCaseProvider, Provider<AppSession> appSessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.quintQueryUseCaseProvider = quintQueryUseCaseProvider;
        this.appSessionProvider = appSessionProvider;
    }

    public static ProcessorFactory create(AppModule module, Provider<Context> contextProvider, Provider<QuintQueryUseCase> quintQueryUseCaseProvider, Provider<AppSession> appSessionProvider) {
        return new ProcessorFactory(module, contextProvider, quintQueryUseCaseProvider, appSessionProvider);
    }

    public static AliasPresenter provideProcessor(AppModule module, Context context, QuintQueryUseCase quintQueryUseCase, AppSession appSession) {
        return Preconditions2.checkProvidesResult(module.provideAliasPresenter(context, quintQueryUseCase, appSession));
    }

    @Override
    public AliasPresenter get() {
        // Providers are resolved in argument order, Context first. A failure in one stops the
        // later ones and provideAliasPresenter from running.
        return provideProcessor(module, contextProvider.get(), quintQueryUseCaseProvider.get(), appSessionProvider.get());
    }
}
