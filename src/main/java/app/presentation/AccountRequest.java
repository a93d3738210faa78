/*
 * Calls PaymentService.validateSmsCode with four strings as an RxJava Observable: subscribe asks
 * buildCall for it, subscribes on a scheduler wrapping the inherited executor, delivers results on
 * config.mainThreadScheduler(), and hands the resulting Disposable to addSubscription.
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

public class AccountRequest extends BasePresenter
{
    private final PaymentService paymentService;

    AccountRequest(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    private Observable buildCall(String tipoDocumento, String numeroDocumento, String codigoSecreto, String operacion)
    {
        return paymentService.validateSmsCode(tipoDocumento, numeroDocumento, codigoSecreto, operacion);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String tipoDocumento, String numeroDocumento, String codigoSecreto, String operacion)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // buildCall calls validateSmsCode on the calling thread; only the subscription moves to
        // the executor. The raw Observable makes subscribeWith return an erased Observer, so the
        // cast to Disposable is needed, and it fails at runtime if the subscriber is not one.
        Disposable subscribe = (Disposable) buildCall(tipoDocumento,numeroDocumento,codigoSecreto,operacion)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
