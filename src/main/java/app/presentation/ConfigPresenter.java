/*
 * Runs the service's requestUserData call as an RxJava stream that subscribes on the inherited
 * executor and observes on the scheduler from config.mainThreadScheduler(). The resulting
 * subscription goes to the base class through addSubscription.
 */
package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class ConfigPresenter extends BasePresenter {

    /**
     * Set once from the constructor's repository argument and never reassigned.
     */
    private final PaymentService service;

    /* package */ ConfigPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        // The constructor is package-private, so instances come from code in app.presentation such
        // as ConfigPresenterFactory.create. The executor and callbackRunner go straight to
        // BasePresenter.
        super(executor, callbackRunner);
        service = repository;
    }

    private Observable request() {
        return service.requestUserData();
    }

    /**
     * This takes no input. Every call issues a new requestUserData request and adds its own
     * subscription.
     */
    public void execute(ErrorIgnoringSubscriber callback) {
        Preconditions2.requireNotNullClass(callback);
        // request() runs on the calling thread, so requestUserData is invoked there and only the
        // subscription moves to the executor. subscribeWith returns the callback itself, which is
        // cast and registered.
        this.addSubscription((Disposable) this.request().subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
