/*
 * Sends a list to PaymentService.observeBills as a Completable, running it on the inherited
 * executor. Completion or error is signalled on config.mainThreadScheduler() to an ErrorCallback
 * registered through addSubscription.
 */
package app.presentation;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import observer.ErrorCallback;
import java.util.List;

public class SubmitListTask extends BasePresenter {

    private final PaymentService repository;

    public SubmitListTask(Executor2 executor2, Scheduler scheduler, PaymentService repository) {
        super(executor2,scheduler);
        this.repository = repository;
    }

    private Completable buildObservable(List items) {
        return repository.observeBills(items);
    }

    /**
     * Neither argument is checked here; the list goes to the repository as given and the callback
     * goes straight to subscribeWith.
     */
    public void submitList(final ErrorCallback errorCallback, List list) {
        addSubscription((Disposable) buildObservable(list)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(errorCallback));
    }

}
