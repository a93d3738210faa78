package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import threading.Executor2;
import threading.Scheduler;

public class ConfigPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ ConfigPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    private o6.n_2 request() {
        return service.fetchAccounts();
    }

    /**
     * This takes no input. Every call issues a new fetchAccounts request and adds its own
     * subscription.
     */
    public void load(ErrorIgnoringSubscriber callback) {
        n6.b_2.b(callback);
        this.addSubscription((r6.b_2) this.request().l(B6.a_2.a(executor)).h(callbackRunner.getScheduler()).m(callback));
    }
}
