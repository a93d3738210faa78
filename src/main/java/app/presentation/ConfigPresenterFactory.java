/*
 * A javax.inject Provider that builds a new ConfigPresenter on every get() from its three stored
 * providers. The static create() does the same construction from ready values, which lets code
 * outside the package reach the presenter's package-private constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class ConfigPresenterFactory implements Provider {

    /**
     * The providers are raw types and their results are cast only in get(), so a binding of the
     * wrong type fails there with ClassCastException.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public ConfigPresenterFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to calling the constructor; nothing is cached or checked.
     */
    public static ConfigPresenterFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new ConfigPresenterFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static ConfigPresenter create(
            Executor2 thread,
            Scheduler mainThread,
            PaymentService repository
    ) {
        return new ConfigPresenter(thread, mainThread, repository);
    }

    @Override
    public ConfigPresenter get() {
        // Java evaluates arguments left to right, so the executor provider is read first and the
        // repository provider last. No instance is cached.
        return create(
                (Executor2) executorProvider.get(),
                (Scheduler) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
