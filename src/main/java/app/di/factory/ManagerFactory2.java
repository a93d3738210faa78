/*
 * Keeps a module and two providers. get() resolves the Context and then the KeyedQueryUseCase and
 * passes them to the static provideManager. provideManager calls provideValidationPresenter and
 * returns the value after Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.KeyedQueryUseCase;
import app.presenter.ValidationPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a ValidationPresenter from the module's provideValidationPresenter, given a Context and a
 * KeyedQueryUseCase. Nothing is cached between get() calls.
 */
public final class ManagerFactory2 implements Provider<ValidationPresenter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<KeyedQueryUseCase> keyedQueryUseCaseProvider;

    public ManagerFactory2(AppModule module, Provider<Context> contextProvider, Provider<KeyedQueryUseCase> keyedQueryUseCaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.keyedQueryUseCaseProvider = keyedQueryUseCaseProvider;
    }

    public static ManagerFactory2 create(AppModule module, Provider<Context> contextProvider, Provider<KeyedQueryUseCase> keyedQueryUseCaseProvider) {
        return new ManagerFactory2(module, contextProvider, keyedQueryUseCaseProvider);
    }

    /**
     * Callers that already hold both values can use this directly; the parameter order matches
     * provideValidationPresenter, with the Context first.
     */
    public static ValidationPresenter provideManager(AppModule module, Context context, KeyedQueryUseCase keyedQueryUseCase) {
        return Preconditions2.checkProvidesResult(module.provideValidationPresenter(context, keyedQueryUseCase));
    }

    @Override
    public ValidationPresenter get() {
        // If the Context provider throws, the KeyedQueryUseCase provider is never asked and no
        // presenter is built.
        return provideManager(module, contextProvider.get(), keyedQueryUseCaseProvider.get());
    }
}
