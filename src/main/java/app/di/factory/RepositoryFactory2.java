/*
 * Keeps a module and four providers. get() resolves the Context, NoArgQueryUseCase, ListPresenter
 * and SubmitListTask in that order and passes them to the static provideRepository.
 * provideRepository calls provideCouponPresenter and returns the value after
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.ListPresenter;
import app.presentation.NoArgQueryUseCase;
import app.presentation.SubmitListTask;
import app.presenter.CouponPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a CouponPresenter built by the module's provideCouponPresenter from a Context and three
 * presentation dependencies. The module call is repeated on every get().
 */
public final class RepositoryFactory2 implements Provider<CouponPresenter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    /**
     * ApiFactory, ModelFactory and ObserverFactory also request NoArgQueryUseCase. Whether they
     * share one instance is decided by the providers they are given, not here.
     */
    private final Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider;
    private final Provider<ListPresenter> listPresenterProvider;
    private final Provider<SubmitListTask> submitListTaskProvider;

    /**
     * Stores each argument as given; no provider is asked for a value until get().
     */
    public RepositoryFactory2(AppModule module, Provider<Context> contextProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider, Provider<ListPresenter> listPresenterProvider, Provider<SubmitListTask> submitListTaskProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.noArgQueryUseCaseProvider = noArgQueryUseCaseProvider;
        this.listPresenterProvider = listPresenterProvider;
        this.submitListTaskProvider = submitListTaskProvider;
    }

    public static RepositoryFactory2 create(AppModule module, Provider<Context> contextProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider, Provider<ListPresenter> listPresenterProvider, Provider<SubmitListTask> submitListTaskProvider) {
        return new RepositoryFactory2(module, contextProvider, noArgQueryUseCaseProvider, listPresenterProvider, submitListTaskProvider);
    }

    public static CouponPresenter provideRepository(AppModule module, Context context, NoArgQueryUseCase noArgQueryUseCase, ListPresenter listPresenter, SubmitListTask submitListTask) {
        return Preconditions2.checkProvidesResult(module.provideCouponPresenter(context, noArgQueryUseCase, listPresenter, submitListTask));
    }

    @Override
    public CouponPresenter get() {
        // If a provider throws, the later providers and provideCouponPresenter are skipped, so a
        // provider with side effects may already have run even though no presenter is returned.
        return provideRepository(module, contextProvider.get(), noArgQueryUseCaseProvider.get(), listPresenterProvider.get(), submitListTaskProvider.get());
    }
}
