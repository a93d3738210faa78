package app.presentation;

import app.presenter.contract.PaymentService;
import threading.Executor2;
import threading.MainThread;

/**
 * Builds a UsuarioTask from three providers, which are read again on every get().
 */
public final class UsuarioTaskFactory implements C6.a_2 {

    private final C6.a_2 executorProvider;
    private final C6.a_2 mainThreadProvider;
    private final C6.a_2 repositoryProvider;

    public UsuarioTaskFactory(
            C6.a_2 executorProvider,
            C6.a_2 mainThreadProvider,
            C6.a_2 repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UsuarioTaskFactory of(
            C6.a_2 executorProvider,
            C6.a_2 mainThreadProvider,
            C6.a_2 repositoryProvider
    ) {
        return new UsuarioTaskFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    /**
     * The order is executor, main thread, repository, passed straight to the UsuarioTask
     * constructor.
     */
    public static UsuarioTask create(
            Executor2 thread,
            MainThread mainThread,
            PaymentService repository
    ) {
        return new UsuarioTask(thread, mainThread, repository);
    }

    /**
     * Each call returns a new task with its own fields. A wrong provider type throws
     * ClassCastException.
     */
    @Override
    public UsuarioTask get() {
        return create(
                (Executor2) executorProvider.get(),
                (MainThread) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
