/*
 * Supplies ResumenAlertaTask instances to dependency injection. get() reads an executor, a
 * MainThread and a BranchService from three providers, then passes them to the static create().
 * create() also works for callers with ready values.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class ResumenAlertaTaskFactory implements Provider {

    /**
     * Raw providers whose results are only type-checked by the casts in get(); a mismatch throws
     * ClassCastException there.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public ResumenAlertaTaskFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to the constructor; nothing is cached.
     */
    public static ResumenAlertaTaskFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new ResumenAlertaTaskFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static ResumenAlertaTask create(
            Executor2 thread,
            MainThread mainThread,
            BranchService repository
    ) {
        return new ResumenAlertaTask(thread, mainThread, repository);
    }

    @Override
    public ResumenAlertaTask get() {
        // The providers are read in argument order each time, and a new task is returned on every
        // call.
        return create(
                (Executor2) executorProvider.get(),
                (MainThread) mainThreadProvider.get(),
                (BranchService) repositoryProvider.get()
        );
    }
}
