package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import com.quadevio.domain.bean.Sucursal;
import threading.Executor2;
import threading.Scheduler;

public class NavigationPresenter extends BasePresenter {

    private final PaymentService service;

    public NavigationPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * The currency and amount strings are passed through as given. No parsing or formatting
     * happens here.
     */
    private o6.n_2 request(boolean shouldPush,
                           String currency,
                           String amount,
                           String appId,
                           Sucursal receiver) {
        n6.b_2.b(currency);
        n6.b_2.b(amount);
        n6.b_2.b(appId);
        n6.b_2.b(receiver);
        // true maps to "PULL" and false maps to "NAV". This string becomes the first argument to
        // fetchBranchQuota.
        String mode = shouldPush ? "PULL" : "NAV";
        return service.fetchBranchQuota(mode, currency, amount, appId, receiver);
    }

    /**
     * Each call adds a new subscription for the given receiver.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     boolean shouldPush,
                     String currency,
                     String amount,
                     String appId,
                     Sucursal receiver) {
        n6.b_2.b(callback);
        this.addSubscription((r6.b_2) this.request(shouldPush, currency, amount, appId, receiver).l(B6.a_2.a(executor)).h(callbackRunner.getScheduler()).m(callback));
    }
}
