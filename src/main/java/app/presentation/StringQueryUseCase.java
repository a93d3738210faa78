package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Loads the contracted lines of a customer.
 */
public class StringQueryUseCase extends BasePresenter {

    private final BranchService repository;

    public StringQueryUseCase(Executor2 executor, Scheduler scheduler, BranchService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer, String tipoDocumento, String nroDocumento, String numero) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.fetchLineasContratadas(tipoDocumento, nroDocumento, numero)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
