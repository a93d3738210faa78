package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import java.util.HashMap;
import scheduling.Executor2;
import scheduling.Scheduler;

public class MapRequest extends BasePresenter
{
    private final PaymentService paymentService;

    MapRequest(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * The map goes to submitPayment exactly as given. Being a raw HashMap, its key and value types
     * are not checked at compile time.
     */
    private o6.n_2 buildCall(HashMap payments) { return paymentService.submitPayment(payments); }

    public void subscribe(ErrorIgnoringSubscriber subscriber, HashMap payments)
    {
        n6.b_2.b(subscriber);
        r6.b_2 subscribe = (r6.b_2) buildCall(payments)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
