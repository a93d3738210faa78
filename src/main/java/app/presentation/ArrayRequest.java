package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import scheduling.Executor2;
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
     * str05 is the only array argument. The same array reference goes to submitBatchPayment, and
     * no copy is made here.
     */
    private o6.n_2 buildCall(String str01, String str02, String str03, String str04, String[] str05, String str06, String str07)
    {
        return paymentService.submitBatchPayment( str01, str02, str03, str04, str05, str06, str07);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String str01, String str02, String str03, String str04, String[] str05, String str06, String str07)
    {
        n6.b_2.b(subscriber);
        // Each subscribe starts a new call, and each subscription is passed to addSubscription.
        r6.b_2 subscribe = (r6.b_2) buildCall( str01, str02, str03, str04, str05, str06, str07)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
