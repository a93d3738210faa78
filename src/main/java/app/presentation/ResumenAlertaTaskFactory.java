package app.presentation;

import app.presenter.contract.BranchService;
import threading.Executor2;
import threading.MainThread;

/**
 * Builds a ResumenAlertaTask. Here the third provider must yield a BranchService, not a
 * PaymentService.
 */
public final class ResumenAlertaTaskFactory implements C6.a_2 {

    private final C6.a_2 executorProvider;
    private final C6.a_2 mainThreadProvider;
    private final C6.a_2 repositoryProvider;

    public ResumenAlertaTaskFactory(
            C6.a_2 executorProvider,
            C6.a_2 mainThreadProvider,
            C6.a_2 repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ResumenAlertaTaskFactory of(
            C6.a_2 executorProvider,
            C6.a_2 mainThreadProvider,
            C6.a_2 repositoryProvider
    ) {
        return new ResumenAlertaTaskFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    /**
     * The order is executor, main thread, branch service, passed straight to the task constructor.
     */
    public static ResumenAlertaTask create(
            Executor2 thread,
            MainThread mainThread,
            BranchService repository
    ) {
        return new ResumenAlertaTask(thread, mainThread, repository);
    }

    /**
     * Each call returns a new task. A wrong provider type throws ClassCastException at the cast.
     */
    @Override
    public ResumenAlertaTask get() {
        return create(
                (Executor2) executorProvider.get(),
                (MainThread) mainThreadProvider.get(),
                (BranchService) repositoryProvider.get()
        );
    }
}
