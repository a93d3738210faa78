package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import scheduling.Executor2;
import scheduling.Scheduler;

public class PullNavQuery extends BasePresenter
{
    private final BranchService branchService;

    public PullNavQuery(Executor2 executor, Scheduler scheduler, BranchService branchService)
    {
        super(executor, scheduler);
        this.branchService = branchService;
    }

    private o6.n_2 buildCall(boolean getsPull, String category, String customerId)
    {
        n6.b_2.b(category);
        n6.b_2.b(customerId);
        // getsPull picks the mode string: true sends "PULL", false sends "NAV". category and
        // customerId follow it in that order.
        return branchService.fetchBalance((getsPull ? "PULL" : "NAV"), category, customerId);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, boolean getsPull, String category, String customerId)
    {
        n6.b_2.b(subscriber);
        // Each subscribe starts its own call and passes the subscription to addSubscription.
        r6.b_2 subscribe = (r6.b_2) buildCall(getsPull, category, customerId)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
