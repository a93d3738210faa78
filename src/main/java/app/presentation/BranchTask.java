package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import com.quadevio.domain.bean.Sucursal;
import di.internal.Preconditions2;

/**
 * Submits a transfer through the branch service with seven values, subscribing on the executor and
 * observing on the configured scheduler.
 */
public class BranchTask extends BasePresenter {

    private final BranchService branchRepository;

    public BranchTask(Executor2 executor2, Scheduler scheduler, BranchService branchRepository) {
        super(executor2, scheduler);
        this.branchRepository = branchRepository;
    }

    /**
     * Only the second, third and fourth values are required to be non-null. The branch, the fifth
     * value, the flag and the final string pass through unchecked.
     */
    private Observable buildObservable(Sucursal firstParam, String secondParam, String thirdParam, String fourthParam, String fifthParam, boolean sixthParam, String stringValue) {
        Preconditions2.requireNotNullClass(secondParam);
        Preconditions2.requireNotNullClass(thirdParam);
        Preconditions2.requireNotNullClass(fourthParam);
        return branchRepository.submitTransfer(firstParam, secondParam, thirdParam, fourthParam, fifthParam, sixthParam, stringValue);
    }

    public void findBranch(final ErrorIgnoringSubscriber auditDataSource, Sucursal param1, String param2, String param3, String param4, String param5, boolean param6, String string) {
        // The data source is checked before buildObservable runs, so a null data source is
        // reported ahead of any null argument.
        Preconditions2.requireNotNullClass(auditDataSource);
        addSubscription((Disposable) buildObservable(param1, param2, param3, param4, param5, param6, string)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(auditDataSource));
    }

}
