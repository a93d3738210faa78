/*
 * Sends PaymentService.updateDataConsumption for msisdn, tipoConsumoLocal and isChecked as an
 * RxJava stream. The stream runs on the inherited executor, is observed on
 * config.mainThreadScheduler(), and its subscriber is registered via addSubscription.
 */
package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import di.internal.Preconditions2;

public class SearchTask extends BasePresenter {

    private final PaymentService repository;

    /**
     * Package-private; SearchTaskFactory.create in the same package calls it.
     */
    SearchTask(Executor2 executor2, Scheduler scheduler, PaymentService repository) {
        super(executor2, scheduler);
        this.repository = repository;
    }

    /**
     * msisdn and tipoConsumoLocal are passed on unchecked, so null values reach the repository as
     * they are.
     */
    private Observable<?> buildObservable(String msisdn, String tipoConsumoLocal, boolean isChecked) {
        return repository.updateDataConsumption(msisdn, tipoConsumoLocal, isChecked);
    }

    public void search(final ErrorIgnoringSubscriber subscriber, String msisdn, String tipoConsumoLocal, boolean isChecked) {
        // The subscriber is checked before the repository call is built, so nothing is requested
        // for a missing subscriber.
        Preconditions2.requireNotNullClass(subscriber);
        addSubscription((Disposable) buildObservable(msisdn, tipoConsumoLocal, isChecked)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber));
    }

}
