package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

import observer.ErrorCallback;

/**
 * Saves user details on the device.
 */
public class CompletableQueryUseCase extends BasePresenter {

    private final PaymentService repository;

    public CompletableQueryUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorCallback observer, String detalle, String coId) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.saveSucursalDetalle(detalle, coId)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
