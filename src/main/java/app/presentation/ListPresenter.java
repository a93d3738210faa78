/*
 * Sends a list to the service's registerServices call as an RxJava stream that subscribes on the
 * inherited executor and observes on config.mainThreadScheduler(). The subscription is passed to
 * addSubscription.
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

import java.util.List;

public class ListPresenter extends BasePresenter {

    private final PaymentService service;

    /**
     * The constructor is public, so a ListPresenter can be built without ListPresenterFactory.
     */
    public ListPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    private Observable request(List mActiveApps) {
        return service.registerServices(mActiveApps);
    }

    /**
     * The list reaches registerServices as given. An empty list is not treated specially here.
     */
    public void load(ErrorIgnoringSubscriber callback, List mActiveApps) {
        Preconditions2.requireNotNullClass(callback);
        // Only callback goes through a precondition call; mActiveApps goes to the service
        // unchanged, null included. request() runs on the calling thread before subscribeOn
        // applies.
        this.addSubscription((Disposable) this.request(mActiveApps).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
