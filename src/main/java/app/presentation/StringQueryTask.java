/*
 * Runs BranchService.fetchChipConsulta for msisdn, tipoCliente and codigoBloqueo as an RxJava
 * stream. It is subscribed on the inherited executor and observed on config.mainThreadScheduler(),
 * with the subscriber registered through addSubscription.
 */
package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import di.internal.Preconditions2;

public class StringQueryTask extends BasePresenter {

    private final BranchService branchRepository;

    /**
     * Public, unlike several sibling tasks, so code outside app.presentation can create it
     * directly.
     */
    public StringQueryTask(Executor2 executor2, Scheduler scheduler, BranchService branchRepository) {
        super(executor2, scheduler);
        this.branchRepository = branchRepository;
    }

    /**
     * msisdn and tipoCliente must be non-null; codigoBloqueo is not checked and may reach the
     * repository as null.
     */
    private Observable buildObservable(String msisdn, String tipoCliente, String codigoBloqueo) {
        Preconditions2.requireNotNullClass(msisdn);
        Preconditions2.requireNotNullClass(tipoCliente);
        return branchRepository.fetchChipConsulta(msisdn, tipoCliente, codigoBloqueo);
    }

    public void query(final ErrorIgnoringSubscriber subscriber, String msisdn, String tipoCliente, String codigoBloqueo) {
        // The subscriber is checked before the string checks in buildObservable, so it is
        // reported first when several values are null.
        Preconditions2.requireNotNullClass(subscriber);
        addSubscription((Disposable) buildObservable(msisdn, tipoCliente, codigoBloqueo)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber));
    }

}
