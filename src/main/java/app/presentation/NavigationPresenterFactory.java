/*
 * Builds NavigationPresenter instances for dependency injection: each get() reads the executor,
 * scheduler and repository providers, casts their values and forwards them to the static create().
 * create() can also be called directly with ready values.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class NavigationPresenterFactory implements Provider {

    /**
     * Kept as raw Provider types; the casts in get() are the only type check, so a wrong binding
     * fails there with ClassCastException.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public NavigationPresenterFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Same as calling the constructor; each call makes a new factory.
     */
    public static NavigationPresenterFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new NavigationPresenterFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static NavigationPresenter create(
            Executor2 thread,
            Scheduler mainThread,
            PaymentService repository
    ) {
        return new NavigationPresenter(thread, mainThread, repository);
    }

    @Override
    public NavigationPresenter get() {
        // Providers are read in argument order, executor then scheduler then repository, on every
        // call. No presenter is reused.
        return create(
                (Executor2) executorProvider.get(),
                (Scheduler) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
