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
    private final PaymentService subscribe;

    /**
     * Package-private, so instances come from this package, such as
     * AccountRequestProvider.newRequest.
     */
    AccountRequest(Executor2 executor, Scheduler scheduler, PaymentService subscribe)
    {
        super(executor, scheduler);
        this.subscribe = subscribe;
    }

    private Observable buildCall(String paramOne, String paramTwo, String paramThree, String extra)
    {
        return subscribe.fetchMovements(paramOne, paramTwo, paramThree, extra);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String paramOne, String paramTwo, String paramThree, String extra)
    {
        Preconditions2.requireNotNullClass(subscriber);
        // Every subscribe starts a separate call, and each resulting subscription is passed to
        // addSubscription.
        Disposable subscribe = (Disposable) buildCall(paramOne,paramTwo,paramThree,extra)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
