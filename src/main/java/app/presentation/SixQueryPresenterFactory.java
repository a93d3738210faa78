/*
 * Builds SixQueryPresenter instances for dependency injection: get() reads the executor, scheduler
 * and repository providers, casts their values and passes them to the static create(). create()
 * can also be called directly with ready values.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class SixQueryPresenterFactory implements Provider {

    /**
     * Raw providers; their values are checked only by the casts in get(), so a mismatched binding
     * throws ClassCastException.
     */
    private final Provider executorProvider;
    private final Provider mainThreadProvider;
    private final Provider repositoryProvider;

    public SixQueryPresenterFactory(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to the public constructor.
     */
    public static SixQueryPresenterFactory of(
            Provider executorProvider,
            Provider mainThreadProvider,
            Provider repositoryProvider
    ) {
        return new SixQueryPresenterFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    public static SixQueryPresenter create(
            Executor2 thread,
            Scheduler mainThread,
            PaymentService repository
    ) {
        return new SixQueryPresenter(thread, mainThread, repository);
    }

    @Override
    public SixQueryPresenter get() {
        // The arguments are evaluated left to right, executor first and repository last, and no
        // presenter is cached between calls.
        return create(
                (Executor2) executorProvider.get(),
                (Scheduler) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
