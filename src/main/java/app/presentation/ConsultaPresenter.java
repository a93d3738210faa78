/*
 * Wraps the service's fetchDataConsumption call for one line number in an RxJava stream. The
 * stream subscribes on the inherited executor and observes on config.mainThreadScheduler(), and
 * its subscription is registered through addSubscription.
 */
package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class ConsultaPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ ConsultaPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        // The constructor is package-private; ConsultaPresenterFactory.create is the caller shown
        // here.
        super(executor, callbackRunner);
        service = repository;
    }

    private Observable request(String numeroLinea) {
        return service.fetchDataConsumption(numeroLinea);
    }

    /**
     * The line number reaches fetchDataConsumption unchanged. The executor goes in first, then the callback
     * runner's scheduler, then the callback.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     String numeroLinea) {
        // callback reaches subscribeWith with no precondition call first. request() runs on the
        // caller's thread, so only the subscription itself happens on the executor.
        this.addSubscription((Disposable) this.request(numeroLinea).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
