/*
 * Wraps downloadReceipt for one receipt, named by six strings, in an RxJava stream. The stream
 * subscribes on the inherited executor and observes on config.mainThreadScheduler(), and its
 * subscription goes to the base class via addSubscription.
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

public class SixQueryPresenter extends BasePresenter {

    private final PaymentService service;

    /**
     * The constructor is public, so this presenter can be built without SixQueryPresenterFactory.
     */
    public SixQueryPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * All six Strings go to downloadReceipt by position. Reordering any of them still compiles but
     * sends the wrong field.
     */
    private Observable request(String idRecibo,
                           String fechaEmision,
                           String numeroRecibo,
                           String tipoRecibo,
                           String tipoLinea,
                           String idCoid) {
        return service.downloadReceipt(idRecibo, fechaEmision, numeroRecibo, tipoRecibo, tipoLinea, idCoid);
    }

    /**
     * Each call starts a separate download with its own subscription. Only callback goes through a
     * precondition call; the six strings are forwarded as given, nulls included.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     String idRecibo,
                     String fechaEmision,
                     String numeroRecibo,
                     String tipoRecibo,
                     String tipoLinea,
                     String idCoid) {
        Preconditions2.requireNotNullClass(callback);
        // request() builds the Observable on the caller's thread, so downloadReceipt is called
        // there. subscribeOn moves only the subscription, and any work deferred until
        // subscription, to the executor.
        this.addSubscription((Disposable) this.request(idRecibo, fechaEmision, numeroRecibo, tipoRecibo, tipoLinea, idCoid).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
