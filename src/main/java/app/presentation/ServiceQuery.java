package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import scheduling.Executor2;
import scheduling.Scheduler;

public class ServiceQuery  extends BasePresenter
{
    private final BranchService branchService;

    public ServiceQuery(Executor2 executor, Scheduler scheduler, BranchService branchService)
    {
        super(executor, scheduler);
        this.branchService = branchService;
    }

    private o6.n_2 buildCall(String one, String two, String three)
    {
        // Only one and two are passed through n6.b_2.b before the call is built; three goes to
        // fetchHistory unchecked here.
        n6.b_2.b(one);
        n6.b_2.b(two);
        return branchService.fetchHistory(one, two, three);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String category, String customerId, String extra)
    {
        n6.b_2.b(subscriber);
        r6.b_2 subscribe = (r6.b_2) buildCall(category, customerId, extra)
                .l(B6.a_2.a(service))
                .h(config.mainThreadScheduler())
                .m(subscriber);
        addSubscription(subscribe);
    }
}
