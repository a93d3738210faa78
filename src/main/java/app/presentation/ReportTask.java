/*
 * Asks PaymentService.fetchUserData for a document type, a document number and an email. The call
 * is subscribed on the inherited executor and observed on config.mainThreadScheduler(), and the
 * caller's subscriber is kept through addSubscription.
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

public class ReportTask extends BasePresenter {

    private final PaymentService repository;

    /**
     * Package-private, so it is created through ReportTaskFactory or other code in the package.
     */
    ReportTask(Executor2 executor2, Scheduler scheduler, PaymentService repository) {
        super(executor2, scheduler);
        this.repository = repository;
    }

    private Observable buildObservable(String tipoDoc, String numDoc, String correo) {
        return repository.fetchUserData(tipoDoc, numDoc, correo);
    }

    public void report(final ErrorIgnoringSubscriber subscriber, String tipoDoc, String numDoc, String correo) {
        // The subscriber must not be null. It is checked before the repository call is built.
        Preconditions2.requireNotNullClass(subscriber);
        // subscribeWith hands back the same subscriber, and that object is cast to Disposable and
        // registered.
        addSubscription((Disposable) buildObservable(tipoDoc, numDoc, correo)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber));
    }

}
