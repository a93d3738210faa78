package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import com.quadevio.domain.bean.Sucursal;
import app.scheduling.Executor2;
import scheduling.Scheduler;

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
    private Observable request(boolean shouldPush,
                           String currency,
                           String amount,
                           String appId,
                           Sucursal receiver) {
        Preconditions2.requireNotNullClass(currency);
        Preconditions2.requireNotNullClass(amount);
        Preconditions2.requireNotNullClass(appId);
        Preconditions2.requireNotNullClass(receiver);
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
        Preconditions2.requireNotNullClass(callback);
        this.addSubscription((Disposable) this.request(shouldPush, currency, amount, appId, receiver).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
