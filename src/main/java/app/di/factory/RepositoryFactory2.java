package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.ListPresenter;
import app.presentation.NoArgQueryUseCase;
import app.presentation.SubmitListTask;
import app.presenter.CouponPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a CouponPresenter built by the module's provideNavigation from a Context and three
 * presentation dependencies. The module call is repeated on every get().
 */
public final class RepositoryFactory2 implements Provider<CouponPresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<NoArgQueryUseCase> dependency3;
    private final Provider<ListPresenter> dependency4;
    private final Provider<SubmitListTask> dependency5;

    public RepositoryFactory2(AppModule module, Provider<Context> dependency2, Provider<NoArgQueryUseCase> dependency3, Provider<ListPresenter> dependency4, Provider<SubmitListTask> dependency5) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
    }

    public static RepositoryFactory2 create(AppModule module, Provider<Context> dependency2, Provider<NoArgQueryUseCase> dependency3, Provider<ListPresenter> dependency4, Provider<SubmitListTask> dependency5) {
        return new RepositoryFactory2(module, dependency2, dependency3, dependency4, dependency5);
    }

    public static CouponPresenter provideRepository(AppModule module, Context dependency2, NoArgQueryUseCase dependency3, ListPresenter dependency4, SubmitListTask dependency5) {
        // A result that is not a CouponPresenter fails this cast with ClassCastException.
        return Preconditions2.checkProvidesResult(module.provideNavigation(dependency2, dependency3, dependency4, dependency5));
    }

    @Override
    public CouponPresenter get() {
        // Providers are resolved left to right. An exception from one skips the providers after it
        // and the module call.
        return provideRepository(module, dependency2.get(), dependency3.get(), dependency4.get(), dependency5.get());
    }
}
