/*
 * Calls BranchService.fetchPostpago as an Observable: subscribe checks the subscriber, buildCall
 * checks msisdn and tipoCliente and turns getsPull into a mode string, then the call is subscribed
 * on a scheduler over the inherited executor, observed on config.mainThreadScheduler(), and its
 * Disposable passed to addSubscription.
 */
package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class PullNavRequest extends BasePresenter
{
    private final BranchService branchService;

    public PullNavRequest(Executor2 executor, Scheduler scheduler, BranchService branchService)
    {
        super(executor, scheduler);
        this.branchService = branchService;
    }

    private Observable buildCall(boolean getsPull, String msisdn, String tipoCliente)
    {
        Preconditions2.requireNotNullClass(msisdn);
        Preconditions2.requireNotNullClass(tipoCliente);
        // getsPull picks the mode string: true sends "PULL", false sends "NAV". msisdn and
        // tipoCliente follow it in that order.
        return branchService.fetchPostpago((getsPull ? "PULL" : "NAV"), msisdn, tipoCliente);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, boolean getsPull, String msisdn, String tipoCliente)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // fetchPostpago is called on the calling thread while buildCall runs; only subscription to
        // the returned Observable moves to the executor, and results come back on
        // config.mainThreadScheduler().
        Disposable subscribe = (Disposable) buildCall(getsPull, msisdn, tipoCliente)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
