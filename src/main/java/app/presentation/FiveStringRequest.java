/*
 * Calls PaymentService.fetchBestFingerprint with five strings as an Observable: subscribe checks
 * the subscriber, builds the Observable via buildCall, subscribes on a scheduler over the
 * inherited executor, observes on config.mainThreadScheduler(), and registers the Disposable with
 * addSubscription.
 */
package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class FiveStringRequest extends BasePresenter
{
    private final PaymentService paymentService;

    FiveStringRequest(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        // The executor and scheduler go to BasePresenter, which supplies the executor and config
        // fields read in subscribe.
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * The five strings go to fetchBestFingerprint by position. Unlike ServiceQuery, none of them is
     * passed through Preconditions2.requireNotNullClass first.
     */
    private Observable buildCall(String tipoDocumento, String numeroDocumento, String tokenTemporal, String tipoOperacion, String contacto)
    {

        return paymentService.fetchBestFingerprint(tipoDocumento, numeroDocumento, tokenTemporal, tipoOperacion, contacto);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String tipoDocumento, String numeroDocumento, String tokenTemporal, String tipoOperacion, String contacto)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // The Observable is raw, so subscribeWith's result is the erased Observer type and has to
        // be cast to Disposable; the cast throws at runtime if the subscriber does not implement
        // it.
        Disposable subscribe = (Disposable) buildCall(tipoDocumento, numeroDocumento, tokenTemporal, tipoOperacion, contacto)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
