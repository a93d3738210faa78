package app.presentation;

import app.presenter.contract.PaymentService;
import threading.Executor2;
import threading.Scheduler;

/**
 * Builds a TripleQueryPresenter from three providers, which are read again on every get().
 */
public final class TripleQueryPresenterFactory implements C6.a_2 {

    private final C6.a_2 executorProvider;
    private final C6.a_2 mainThreadProvider;
    private final C6.a_2 repositoryProvider;

    public TripleQueryPresenterFactory(
            C6.a_2 executorProvider,
            C6.a_2 mainThreadProvider,
            C6.a_2 repositoryProvider
    ) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TripleQueryPresenterFactory of(
            C6.a_2 executorProvider,
            C6.a_2 mainThreadProvider,
            C6.a_2 repositoryProvider
    ) {
        return new TripleQueryPresenterFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }

    /**
     * The order is executor, main-thread scheduler, repository. It must match the package-private
     * TripleQueryPresenter constructor.
     */
    public static TripleQueryPresenter create(
            Executor2 thread,
            Scheduler mainThread,
            PaymentService repository
    ) {
        return new TripleQueryPresenter(thread, mainThread, repository);
    }

    /**
     * Each call returns a new presenter. A provider yielding the wrong type causes
     * ClassCastException at the cast.
     */
    @Override
    public TripleQueryPresenter get() {
        return create(
                (Executor2) executorProvider.get(),
                (Scheduler) mainThreadProvider.get(),
                (PaymentService) repositoryProvider.get()
        );
    }
}
