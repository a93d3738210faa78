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
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * strLongBase64Matriz is the only array argument. The same array reference goes to submitBatchPayment, and
     * no copy is made here.
     */
    private Observable buildCall(String resultado_vs, String tokenMcl, String codigo_matriz, String strLongMatriz, String[] strLongBase64Matriz, String tipo_resultado, String tipodocumento)
    {
        return paymentService.submitBatchPayment( resultado_vs, tokenMcl, codigo_matriz, strLongMatriz, strLongBase64Matriz, tipo_resultado, tipodocumento);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String resultado_vs, String tokenMcl, String codigo_matriz, String strLongMatriz, String[] strLongBase64Matriz, String tipo_resultado, String tipodocumento)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // Each subscribe starts a new call, and each subscription is passed to addSubscription.
        Disposable subscribe = (Disposable) buildCall( resultado_vs, tokenMcl, codigo_matriz, strLongMatriz, strLongBase64Matriz, tipo_resultado, tipodocumento)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
