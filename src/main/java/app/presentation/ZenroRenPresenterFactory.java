/*
 * Supplies ZenroRenPresenter instances to dependency injection and to any caller of create() that
 * holds an executor, scheduler and repository. create() is also how code outside app.presentation
 * reaches the presenter's constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a ZenroRenPresenter from three providers, which are read again on every get().
 */
public final class ZenroRenPresenterFactory implements Provider {

    /**
     * Raw providers; their values are only checked by the casts in get(), so a binding of the
     * wrong type throws ClassCastException there.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public ZenroRenPresenterFactory(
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
    public static ZenroRenPresenterFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new ZenroRenPresenterFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    /**
     * The order is executor, main-thread scheduler, repository. It must match the package-private
     * ZenroRenPresenter constructor.
     */
    public static ZenroRenPresenter create(
            Executor2 thread,
            Scheduler mainThread,
            PaymentService repository
    ) {
        return new ZenroRenPresenter(thread, mainThread, repository);
    }

    @Override
    public ZenroRenPresenter get() {
        // The arguments are evaluated left to right, so the executor provider is called first and
        // the repository provider last. Each call returns a new presenter.
        return create(
                (Executor2) executorProvider.get(),
                (Scheduler) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
