package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import threading.Executor2;
import threading.Scheduler;

import java.util.List;

public class ListPresenter extends BasePresenter {

    private final PaymentService service;

    public ListPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    private o6.n_2 request(List mActiveApps) {
        return service.fetchDetails(mActiveApps);
    }

    /**
     * The list reaches fetchDetails as given. An empty list is not treated specially here.
     */
    public void load(ErrorIgnoringSubscriber callback, List mActiveApps) {
        n6.b_2.b(callback);
        this.addSubscription((r6.b_2) this.request(mActiveApps).l(B6.a_2.a(executor)).h(callbackRunner.getScheduler()).m(callback));
    }
}
