package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Requests a client token.
 */
public class QuadQueryUseCase extends BasePresenter {

    private final PaymentService repository;

    public QuadQueryUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer, String tipoDoc, String numDoc, String tipoOperacion, String contacto) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.fetchClientToken(tipoDoc, numDoc, tipoOperacion, contacto)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
