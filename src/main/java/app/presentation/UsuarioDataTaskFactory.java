/*
 * A raw javax.inject Provider that builds a new UsuarioDataTask on every get() from an executor, a
 * MainThread and a repository provider. The static create() does the same with values already in
 * hand.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class UsuarioDataTaskFactory implements Provider {

    /**
     * Kept as raw types; get() casts their values, so a provider returning the wrong type throws
     * ClassCastException.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public UsuarioDataTaskFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static UsuarioDataTaskFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new UsuarioDataTaskFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static UsuarioDataTask create(
            Executor2 thread,
            MainThread mainThread,
            PaymentService repository
    ) {
        return new UsuarioDataTask(thread, mainThread, repository);
    }

    @Override
    public UsuarioDataTask get() {
        // The providers are read in argument order on every call, and no task is reused.
        return create(
                (Executor2) executorProvider.get(),
                (MainThread) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
