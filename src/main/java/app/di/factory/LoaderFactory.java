package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.SimpleQueryUseCase;
import app.presentation.TripleQueryUseCase;
import app.presentation.UserTask;
import app.presenter.SessionStartPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a SessionStartPresenter through the module's provideSessionStartPresenter. The two query use cases
 * come before the Context, following provideSessionStartPresenter's parameter order rather than the Context-first
 * order used by most factories here.
 */
public final class LoaderFactory implements Provider<SessionStartPresenter> {
    private final AppModule module;
    private final Provider<TripleQueryUseCase> tripleQueryUseCaseProvider;
    private final Provider<SimpleQueryUseCase> simpleQueryUseCaseProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppSession> appSessionProvider;
    private final Provider<UserTask> userTaskProvider;

    public LoaderFactory(AppModule module, Provider<TripleQueryUseCase> tripleQueryUseCaseProvider, Provider<SimpleQueryUseCase> simpleQueryUseCaseProvider, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<UserTask> userTaskProvider) {
        this.module = module;
        this.tripleQueryUseCaseProvider = tripleQueryUseCaseProvider;
        this.simpleQueryUseCaseProvider = simpleQueryUseCaseProvider;
        this.contextProvider = contextProvider;
        this.appSessionProvider = appSessionProvider;
        this.userTaskProvider = userTaskProvider;
    }

    public static LoaderFactory create(AppModule module, Provider<TripleQueryUseCase> tripleQueryUseCaseProvider, Provider<SimpleQueryUseCase> simpleQueryUseCaseProvider, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<UserTask> userTaskProvider) {
        return new LoaderFactory(module, tripleQueryUseCaseProvider, simpleQueryUseCaseProvider, contextProvider, appSessionProvider, userTaskProvider);
    }

    public static SessionStartPresenter provideSessionStartPresenter(AppModule module, TripleQueryUseCase tripleQueryUseCase, SimpleQueryUseCase simpleQueryUseCase, Context context, AppSession appSession, UserTask userTask) {
        // A provideSessionStartPresenter result of any other type throws ClassCastException at this cast.
        return Preconditions2.checkProvidesResult(module.provideSessionStartPresenter(tripleQueryUseCase, simpleQueryUseCase, context, appSession, userTask));
    }

    @Override
    public SessionStartPresenter get() {
        // Providers are resolved left to right, TripleQueryUseCase first. If one throws, the later
        // ones and provideSessionStartPresenter are skipped.
        return provideSessionStartPresenter(module, tripleQueryUseCaseProvider.get(), simpleQueryUseCaseProvider.get(), contextProvider.get(), appSessionProvider.get(), userTaskProvider.get());
    }
}
