package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import scheduling.Executor2;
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

    private o6.n_2 buildCall(String paramOne, String paramTwo, String paramThree, String extra)
    {
        return subscribe.fetchMovements(paramOne, paramTwo, paramThree, extra);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String paramOne, String paramTwo, String paramThree, String extra)
    {
        n6.b_2.b(subscriber);
        // Every subscribe starts a separate call, and each resulting subscription is passed to
        // addSubscription.
        r6.b_2 subscribe = (r6.b_2) buildCall(paramOne,paramTwo,paramThree,extra)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
