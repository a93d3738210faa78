package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.Scheduler;
import async.AsyncSupplier;
import di.internal.Preconditions2;
import schedulers.IoScheduler;
import subscription.Subscription;

/**
 * Fetches services through the payment service, subscribing on the executor and delivering on the
 * scheduler from config.
 */
public class LoadTask extends BasePresenter {

    private final PaymentService repository;

    LoadTask(Executor2 executor2, Scheduler scheduler, PaymentService repository) {
        super(executor2, scheduler);
        this.repository = repository;
    }

    private AsyncSupplier buildObservable() {
        return repository.fetchServices();
    }

    public void load(final AuditDataSource auditDataSource) {
        // The data source is checked first, so no fetch is started without a subscriber.
        Preconditions2.requireNotNullClass(auditDataSource);
        addSubscription((Subscription) buildObservable()
                .subscribeOn(IoScheduler.wrap(executor))
                .observeOn(config.get())
                .subscribe(auditDataSource));
    }

}
