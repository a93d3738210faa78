package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import threading.Executor2;
import threading.Scheduler;

public class ConsultaPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ ConsultaPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    private o6.n_2 request(String code) {
        return service.fetchByCode(code);
    }

    /**
     * The code reaches fetchByCode unchanged. The executor goes in first, then the callback
     * runner's scheduler, then the callback.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     String code) {
        this.addSubscription((r6.b_2) this.request(code).l(B6.a_2.a(executor)).h(callbackRunner.getScheduler()).m(callback));
    }
}
