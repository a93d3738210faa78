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

    /**
     * Package-private, so instances come from this package, such as
     * ExtendedRequestProvider.newRequest.
     */
    ExtendedRequest(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * All eighteen arguments go to registerCard in the same order. Only getsSms has a different
     * type, so swapping two of the String arguments still compiles and sends values to the wrong
     * slots.
     */
    private Observable buildCall(String str01, String str02, String str03, String str04, String str05, String str06, String str07, String str08, String str09, String str10, String str11, String str12, String str13, String str14, boolean getsSms, String str15, String str16, String str17)
    {
        return paymentService.registerCard( str01, str02, str03, str04, str05, str06, str07, str08, str09, str10, str11, str12, str13, str14, getsSms, str15, str16, str17);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String str01, String str02, String str03, String str04, String str05, String str06, String str07, String str08, String str09, String str10, String str11, String str12, String str13, String str14, boolean getsSms, String str15, String str16, String str17)
    {
        Preconditions2.requireNotNullClass(subscriber);
        Disposable subscribe = (Disposable) buildCall(str01, str02, str03, str04, str05, str06, str07, str08, str09, str10, str11, str12, str13, str14, getsSms, str15, str16, str17)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
