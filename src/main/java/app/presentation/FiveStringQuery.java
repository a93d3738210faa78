package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import scheduling.Executor2;
import scheduling.Scheduler;

public class FiveStringQuery extends BasePresenter
{
    private final PaymentService paymentService;

    FiveStringQuery(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    private o6.n_2 buildCall(String str01, String str02, String str03, String str04, String str05)
    {
        // The five strings go to fetchInstallments by position, and none is passed through
        // n6.b_2.b first.
        return paymentService.fetchInstallments( str01, str02, str03, str04, str05);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String str01, String str02, String str03, String str04, String str05)
    {
        n6.b_2.b(subscriber);
        // Each subscribe starts a new call, and each subscription is passed to addSubscription.
        r6.b_2 subscribe = (r6.b_2) buildCall( str01, str02, str03, str04, str05)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
