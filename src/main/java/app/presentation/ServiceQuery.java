package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class ServiceQuery  extends BasePresenter
{
    private final BranchService branchService;

    public ServiceQuery(Executor2 executor, Scheduler scheduler, BranchService branchService)
    {
        super(executor, scheduler);
        this.branchService = branchService;
    }

    private Observable buildCall(String one, String two, String three)
    {
        // Only one and two are passed through Preconditions2.requireNotNullClass before the call is built; three goes to
        // fetchHistory unchecked here.
        Preconditions2.requireNotNullClass(one);
        Preconditions2.requireNotNullClass(two);
        return branchService.fetchHistory(one, two, three);
    }

    public void subscribe(ErrorIgnoringSubscriber subscriber, String category, String customerId, String extra)
    {
        Preconditions2.requireNotNullClass(subscriber);
        Disposable subscribe = (Disposable) buildCall(category, customerId, extra)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber);
        addSubscription(subscribe);
    }
}
