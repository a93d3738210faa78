/*
 * Lets dependency injection obtain AuthUseCase objects. get() casts the values of its three
 * providers and passes them to the static create(), which callers that already hold an executor,
 * scheduler and repository can use directly.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a AuthUseCase from three providers, which are read again on every get().
 */
public final class ThreeDepProviderFactory implements Provider {

    /**
     * Raw providers; the casts in get() are the only type check, so a mismatched binding fails
     * with ClassCastException when get() runs.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public ThreeDepProviderFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to the public constructor; no caching.
     */
    public static ThreeDepProviderFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new ThreeDepProviderFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    /**
     * The order is executor, main-thread scheduler, repository, and it is passed straight to the
     * AuthUseCase constructor.
     */
    public static AuthUseCase create(
            Executor2 thread,
            Scheduler mainThread,
            PaymentService repository
    ) {
        return new AuthUseCase(thread, mainThread, repository);
    }

    @Override
    public AuthUseCase get() {
        // The providers are called left to right in argument order. No result is kept, so each
        // call yields a new AuthUseCase.
        return create(
                (Executor2) executorProvider.get(),
                (Scheduler) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
