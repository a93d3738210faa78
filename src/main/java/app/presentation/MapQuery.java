package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import java.util.HashMap;
import scheduling.Executor2;
import scheduling.Scheduler;

public class MapQuery extends BasePresenter
{
    private final PaymentService paymentService;

    MapQuery(Executor2 executor, Scheduler scheduler, PaymentService paymentService)
    {
        super(executor, scheduler);
        this.paymentService = paymentService;
    }

    /**
     * The map goes to fetchReport exactly as given. Being a raw HashMap, its types are not checked
     * at compile time.
     */
    private o6.n_2 buildCall(HashMap boleta) { return paymentService.fetchReport(boleta); }

    public void subscribe(ErrorIgnoringSubscriber subscriber, HashMap boleta)
    {
        n6.b_2.b(subscriber);
        // Each subscribe starts a new call, and each subscription is passed to addSubscription.
        r6.b_2 subscribe = (r6.b_2) buildCall(boleta)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
