package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import threading.Executor2;
import threading.Scheduler;

public class TripleQueryPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ TripleQueryPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * The three values go to fetchReceiptStatus in this order.
     */
    private o6.n_2 request(String orderRef,
                           String reference,
                           String statusReq) {
        return service.fetchReceiptStatus(orderRef, reference, statusReq);
    }

    /**
     * referencia becomes orderRef, ref becomes reference, and status becomes statusReq. All three
     * are Strings, so a swap still compiles.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     String referencia,
                     String ref,
                     String status) {
        n6.b_2.b(callback);
        this.addSubscription((r6.b_2) this.request(referencia, ref, status).l(B6.a_2.a(executor)).h(callbackRunner.getScheduler()).m(callback));
    }
}
