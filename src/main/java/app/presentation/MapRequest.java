/*
 * Sends a raw HashMap to PaymentService.fetchPromoBanner: subscribe checks the subscriber, builds
 * the Observable via buildCall, subscribes on a scheduler over the inherited executor, observes on
 * config.mainThreadScheduler(), and stores the Disposable with addSubscription.
 */
package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import java.util.HashMap;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class MapRequest extends BasePresenter
{
    private final PaymentService paymentService;

    MapRequest(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * The map goes to fetchPromoBanner exactly as given. Being a raw HashMap, its key and value types
     * are not checked at compile time.
     */
    private Observable buildCall(HashMap payments) { return paymentService.fetchPromoBanner(payments); }

    public void subscribe(ErrorIgnoringSubscriber subscriber, HashMap payments)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // subscribeOn before observeOn: the subscription starts on the executor while results and
        // errors reach the subscriber on the main-thread scheduler. The subscriber must also be a
        // Disposable for the cast to succeed.
        Disposable subscribe = (Disposable) buildCall(payments)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
