/*
 * Runs fetchReceiptStatus for a line number and a document as an RxJava stream that subscribes on
 * the inherited executor and observes on config.mainThreadScheduler(). The subscription is
 * registered through addSubscription.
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

public class TripleQueryPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ TripleQueryPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        // The constructor is package-private; TripleQueryPresenterFactory.create is the shown way
        // to obtain an instance.
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * The strings reach fetchReceiptStatus in this order: line number, document type, document
     * number.
     */
    private Observable request(String numeroLinea,
                           String tipoDocumento,
                           String numeroDocumento) {
        return service.fetchReceiptStatus(numeroLinea, tipoDocumento, numeroDocumento);
    }

    /**
     * All three are Strings, so a swap still compiles.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     String numeroLinea,
                     String tipoDocumento,
                     String numeroDocumento) {
        Preconditions2.requireNotNullClass(callback);
        // fetchReceiptStatus runs on the caller's thread inside request(). subscribeOn moves only
        // the subscription to the executor, and subscribeWith returns the callback for
        // registration.
        this.addSubscription((Disposable) this.request(numeroLinea, tipoDocumento, numeroDocumento).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
