/*
 * Calls PaymentService.trackEvent with seventeen strings and one boolean as an Observable:
 * subscribe checks the subscriber, passes every field unchanged through buildCall, subscribes on a
 * scheduler over the inherited executor, observes on config.mainThreadScheduler(), and gives the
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

public class ExtendedRequest extends BasePresenter
{
    private final PaymentService paymentService;

    ExtendedRequest(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        // The executor and scheduler are handed to BasePresenter; subscribe reads the inherited
        // executor and config fields.
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * All eighteen arguments go to trackEvent in the same order. Only isSessionFull has a different
     * type, so swapping two of the String arguments still compiles and sends values to the wrong
     * slots.
     */
    private Observable buildCall(String mensaje, String status, String codigoEndpoint, String detalle, String monto, String orden, String origen, String tipoDocumento, String applicationCode, String categoria, String medioPago, String nombreMetroPago, String deviceFromMetroPago, String referenceMonto, boolean isSessionFull, String destino, String endpoint, String sign)
    {
        return paymentService.trackEvent( mensaje, status, codigoEndpoint, detalle, monto, orden, origen, tipoDocumento, applicationCode, categoria, medioPago, nombreMetroPago, deviceFromMetroPago, referenceMonto, isSessionFull, destino, endpoint, sign);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String mensaje, String status, String codigoEndpoint, String detalle, String monto, String orden, String origen, String tipoDocumento, String applicationCode, String categoria, String medioPago, String nombreMetroPago, String deviceFromMetroPago, String referenceMonto, boolean isSessionFull, String destino, String endpoint, String sign)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // trackEvent is called here on the calling thread while the Observable is built; only
        // subscribing to it happens on the executor. The argument list must match buildCall
        // position by position, because the compiler catches only a misplaced isSessionFull.
        Disposable subscribe = (Disposable) buildCall(mensaje, status, codigoEndpoint, detalle, monto, orden, origen, tipoDocumento, applicationCode, categoria, medioPago, nombreMetroPago, deviceFromMetroPago, referenceMonto, isSessionFull, destino, endpoint, sign)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        // The Disposable is kept through addSubscription, inherited from BasePresenter, rather
        // than returned to the caller.
        addSubscription(subscribe);
    }
}
