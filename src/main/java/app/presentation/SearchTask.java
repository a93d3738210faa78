package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import di.internal.Preconditions2;

/**
 * Fetches payment history through the payment service, subscribing on the executor and observing
 * on the scheduler from config.
 */
public class SearchTask extends BasePresenter {

    private final PaymentService repository;

    SearchTask(Executor2 executor2, Scheduler scheduler, PaymentService repository) {
        super(executor2, scheduler);
        this.repository = repository;
    }

    private Observable<?> buildObservable(String param1, String param2, boolean param3) {
        return repository.fetchPaymentHistory(param1, param2, param3);
    }

    public void search(final ErrorIgnoringSubscriber auditDataSource, String param1, String param2, boolean param3) {
        // The data source is checked before the repository call is built, so nothing is requested
        // for a missing subscriber.
        Preconditions2.requireNotNullClass(auditDataSource);
        addSubscription((Disposable) buildObservable(param1, param2, param3)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(auditDataSource));
    }

}
