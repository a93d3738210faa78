package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.KeyedQueryUseCase;
import app.presenter.ValidationPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a ValidationPresenter from the module's provideDialog, given a Context and a
 * KeyedQueryUseCase. Nothing is cached between get() calls.
 */
public final class ManagerFactory2 implements Provider<ValidationPresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<KeyedQueryUseCase> dependency3;

    public ManagerFactory2(AppModule module, Provider<Context> dependency2, Provider<KeyedQueryUseCase> dependency3) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
    }

    public static ManagerFactory2 create(AppModule module, Provider<Context> dependency2, Provider<KeyedQueryUseCase> dependency3) {
        return new ManagerFactory2(module, dependency2, dependency3);
    }

    public static ValidationPresenter provideManager(AppModule module, Context dependency2, KeyedQueryUseCase dependency3) {
        return Preconditions2.checkProvidesResult(module.provideDialog(dependency2, dependency3));
    }

    @Override
    public ValidationPresenter get() {
        // The Context provider is asked before the KeyedQueryUseCase provider.
        return provideManager(module, dependency2.get(), dependency3.get());
    }
}
