/*
 * Calls PaymentService.changePassword with five strings as an Observable: subscribe checks the
 * subscriber, builds the Observable via buildCall, subscribes on a scheduler over the inherited
 * executor, observes on config.mainThreadScheduler(), and registers the Disposable with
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

public class FiveStringQuery extends BasePresenter
{
    private final PaymentService paymentService;

    FiveStringQuery(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    private Observable buildCall(String email, String nuevaContrasena, String tipoDocumento, String numeroDocumento, String operacion)
    {
        // The five strings go to changePassword by position, and none is passed through
        // Preconditions2.requireNotNullClass first.
        return paymentService.changePassword( email, nuevaContrasena, tipoDocumento, numeroDocumento, operacion);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String email, String nuevaContrasena, String tipoDocumento, String numeroDocumento, String operacion)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // The requireNotNullClass check on the subscriber comes first, so changePassword is
        // reached only after it. The strings pass through in the same order: email,
        // nuevaContrasena, tipoDocumento, numeroDocumento, operacion.
        Disposable subscribe = (Disposable) buildCall( email, nuevaContrasena, tipoDocumento, numeroDocumento, operacion)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
