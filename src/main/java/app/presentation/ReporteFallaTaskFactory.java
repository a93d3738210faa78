/*
 * A raw javax.inject Provider that builds a new ReporteFallaTask on every get() from three
 * providers. The static create() performs the same construction from values already in hand.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class ReporteFallaTaskFactory implements Provider {

    /**
     * Values from these are cast in get(); a provider returning the wrong type makes get() throw
     * ClassCastException.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public ReporteFallaTaskFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Same as calling the constructor.
     */
    public static ReporteFallaTaskFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new ReporteFallaTaskFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static ReporteFallaTask create(
            Executor2 thread,
            MainThread mainThread,
            PaymentService repository
    ) {
        return new ReporteFallaTask(thread, mainThread, repository);
    }

    @Override
    public ReporteFallaTask get() {
        // The arguments are evaluated left to right, so the executor provider is read first and
        // the repository provider last. Each call builds a new task.
        return create(
                (Executor2) executorProvider.get(),
                (MainThread) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
