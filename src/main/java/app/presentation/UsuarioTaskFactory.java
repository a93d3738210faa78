/*
 * Builds UsuarioTask instances for dependency injection: get() reads three providers, casts each
 * value and forwards them to the static create(). Callers with ready values can call create()
 * directly.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class UsuarioTaskFactory implements Provider {

    /**
     * Raw providers; the casts in get() are the only type check, and a mismatch raises
     * ClassCastException.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public UsuarioTaskFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Same as the constructor, with no caching.
     */
    public static UsuarioTaskFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new UsuarioTaskFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static UsuarioTask create(
            Executor2 thread,
            MainThread mainThread,
            PaymentService repository
    ) {
        return new UsuarioTask(thread, mainThread, repository);
    }

    @Override
    public UsuarioTask get() {
        // The providers are called left to right, executor first, and each call returns a new
        // task.
        return create(
                (Executor2) executorProvider.get(),
                (MainThread) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
