/*
 * Calls BranchService.fetchAlertaRecibo with three strings as an Observable: subscribe checks the
 * subscriber, buildCall checks the two document values, and the call is subscribed on a scheduler
 * over the inherited executor, observed on config.mainThreadScheduler(), and its Disposable given
 * to addSubscription.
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

public class ServiceQuery  extends BasePresenter
{
    private final BranchService branchService;

    public ServiceQuery(Executor2 executor, Scheduler scheduler, BranchService branchService)
    {
        super(executor, scheduler);
        this.branchService = branchService;
    }

    private Observable buildCall(String tipoDocumento, String nroDocumento, String msisdn)
    {
        // Only tipoDocumento and nroDocumento are passed through Preconditions2.requireNotNullClass before the call is built; msisdn goes to
        // fetchAlertaRecibo unchecked here.
        Preconditions2.requireNotNullClass(tipoDocumento);
        Preconditions2.requireNotNullClass(nroDocumento);
        return branchService.fetchAlertaRecibo(tipoDocumento, nroDocumento, msisdn);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String tipoDocumento, String nroDocumento, String msisdn)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // The subscriber check comes before buildCall's own two checks and before
        // fetchAlertaRecibo is called. The raw Observable makes the Disposable cast necessary, and
        // it fails at runtime if the subscriber is not a Disposable.
        Disposable subscribe = (Disposable) buildCall(tipoDocumento, nroDocumento, msisdn)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
