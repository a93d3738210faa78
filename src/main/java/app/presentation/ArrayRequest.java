/*
 * Calls PaymentService.validateFingerprint with six strings and an array as an Observable:
 * subscribe checks the subscriber, builds the Observable through buildCall, subscribes on a
 * scheduler over the inherited executor, observes on config.mainThreadScheduler(), and passes the
 * Disposable to addSubscription.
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

public class ArrayRequest extends BasePresenter
{
    private final PaymentService paymentService;

    ArrayRequest(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        // The executor and scheduler go to BasePresenter; the executor and config fields used in
        // subscribe come from it.
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * minutiae is the only array argument. The same array reference goes to validateFingerprint, and
     * no copy is made here.
     */
    private Observable buildCall(String tipoDocumento, String numeroDocumento, String accessToken, String idHuella, String[] minutiae, String tipoOperacion, String contacto)
    {
        return paymentService.validateFingerprint( tipoDocumento, numeroDocumento, accessToken, idHuella, minutiae, tipoOperacion, contacto);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String tipoDocumento, String numeroDocumento, String accessToken, String idHuella, String[] minutiae, String tipoOperacion, String contacto)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // subscribeOn comes before observeOn, so the subscription starts on the executor while
        // results and errors reach the subscriber on the main-thread scheduler.
        Disposable subscribe = (Disposable) buildCall( tipoDocumento, numeroDocumento, accessToken, idHuella, minutiae, tipoOperacion, contacto)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
