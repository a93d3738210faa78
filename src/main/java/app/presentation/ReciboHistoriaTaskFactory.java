/*
 * Supplies ReciboHistoriaTask instances to dependency injection. get() reads an executor, a
 * MainThread and a repository from three providers and passes them to the static create(); that
 * method also serves callers holding the values already.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class ReciboHistoriaTaskFactory implements Provider {

    /**
     * Raw providers; the casts in get() are the only type check, and a wrong binding throws
     * ClassCastException there.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public ReciboHistoriaTaskFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to the constructor, with no caching.
     */
    public static ReciboHistoriaTaskFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new ReciboHistoriaTaskFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static ReciboHistoriaTask create(
            Executor2 thread,
            MainThread mainThread,
            PaymentService repository
    ) {
        return new ReciboHistoriaTask(thread, mainThread, repository);
    }

    @Override
    public ReciboHistoriaTask get() {
        // The providers are called in argument order on every get(), so each call yields a new
        // task with freshly read dependencies.
        return create(
                (Executor2) executorProvider.get(),
                (MainThread) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
