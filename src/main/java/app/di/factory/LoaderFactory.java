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
 * Supplies a SessionStartPresenter through the module's provideUpload. The two query use cases
 * come before the Context, following provideUpload's parameter order rather than the Context-first
 * order used by most factories here.
 */
public final class LoaderFactory implements Provider<SessionStartPresenter> {
    private final AppModule module;
    private final Provider<TripleQueryUseCase> dependency2;
    private final Provider<SimpleQueryUseCase> dependency3;
    private final Provider<Context> dependency4;
    private final Provider<AppSession> dependency5;
    private final Provider<UserTask> dependency6;

    public LoaderFactory(AppModule module, Provider<TripleQueryUseCase> dependency2, Provider<SimpleQueryUseCase> dependency3, Provider<Context> dependency4, Provider<AppSession> dependency5, Provider<UserTask> dependency6) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
    }

    public static LoaderFactory create(AppModule module, Provider<TripleQueryUseCase> dependency2, Provider<SimpleQueryUseCase> dependency3, Provider<Context> dependency4, Provider<AppSession> dependency5, Provider<UserTask> dependency6) {
        return new LoaderFactory(module, dependency2, dependency3, dependency4, dependency5, dependency6);
    }

    public static SessionStartPresenter provideLoader(AppModule module, TripleQueryUseCase dependency2, SimpleQueryUseCase dependency3, Context dependency4, AppSession dependency5, UserTask dependency6) {
        // A provideUpload result of any other type throws ClassCastException at this cast.
        return Preconditions2.checkProvidesResult(module.provideUpload(dependency2, dependency3, dependency4, dependency5, dependency6));
    }

    @Override
    public SessionStartPresenter get() {
        // Providers are resolved left to right, TripleQueryUseCase first. If one throws, the later
        // ones and provideUpload are skipped.
        return provideLoader(module, dependency2.get(), dependency3.get(), dependency4.get(), dependency5.get(), dependency6.get());
    }
}
