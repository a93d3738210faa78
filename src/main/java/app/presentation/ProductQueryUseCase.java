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
 * Loads the purchase history.
 */
public class ProductQueryUseCase extends BasePresenter {

    private final PaymentService repository;

    public ProductQueryUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer, String documentType, String documentNumber, String msisdn, String endDate, String services, String password, String category, String segment) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.validatePayment(documentType, documentNumber, msisdn, endDate, services, password, category, segment)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
