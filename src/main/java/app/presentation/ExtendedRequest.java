package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import scheduling.Executor2;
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
    private o6.n_2 buildCall(String str01, String str02, String str03, String str04, String str05, String str06, String str07, String str08, String str09, String str10, String str11, String str12, String str13, String str14, boolean getsSms, String str15, String str16, String str17)
    {
        return paymentService.registerCard( str01, str02, str03, str04, str05, str06, str07, str08, str09, str10, str11, str12, str13, str14, getsSms, str15, str16, str17);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String str01, String str02, String str03, String str04, String str05, String str06, String str07, String str08, String str09, String str10, String str11, String str12, String str13, String str14, boolean getsSms, String str15, String str16, String str17)
    {
        n6.b_2.b(subscriber);
        r6.b_2 subscribe = (r6.b_2) buildCall(str01, str02, str03, str04, str05, str06, str07, str08, str09, str10, str11, str12, str13, str14, getsSms, str15, str16, str17)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
