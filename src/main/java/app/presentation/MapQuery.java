/*
 * Sends a raw HashMap to PaymentService.cancelRequest: subscribe checks the subscriber, builds the
 * Observable via buildCall, subscribes on a scheduler over the inherited executor, observes on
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

public class MapQuery extends BasePresenter
{
    private final PaymentService paymentService;

    MapQuery(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * The map goes to cancelRequest exactly as given. Being a raw HashMap, its types are not checked
     * at compile time.
     */
    private Observable buildCall(HashMap boleta) { return paymentService.cancelRequest(boleta); }

    public void subscribe(ErrorIgnoringSubscriber subscriber, HashMap boleta)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // cancelRequest runs on the calling thread as buildCall builds the Observable; only
        // subscribing to it is moved to the executor.
        Disposable subscribe = (Disposable) buildCall(boleta)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
