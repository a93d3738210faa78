/*
 * Starts the PaymentService annulFixedCancellation observable on the inherited executor and
 * delivers its events on config.mainThreadScheduler() to the caller's subscriber, which is
 * registered through addSubscription.
 */
package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import di.internal.Preconditions2;

public class LoadTask extends BasePresenter {

    private final PaymentService repository;

    /**
     * Package-private, so instances come from LoadTaskFactory or other code in app.presentation.
     */
    LoadTask(Executor2 executor2, Scheduler scheduler, PaymentService repository) {
        super(executor2, scheduler);
        this.repository = repository;
    }

    /**
     * Takes no arguments, so each call requests the same operation from the repository.
     */
    private Observable buildObservable() {
        return repository.annulFixedCancellation();
    }

    public void load(final ErrorIgnoringSubscriber subscriber) {
        // The subscriber is checked first, so no fetch is started without a subscriber.
        Preconditions2.requireNotNullClass(subscriber);
        addSubscription((Disposable) buildObservable()
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber));
    }

}
