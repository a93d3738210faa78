package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

import java.util.List;

/**
 * Requests the web token of a section.
 */
public class ListQueryUseCase extends BasePresenter {

    private final PaymentService repository;

    public ListQueryUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer, String tokenSso, String seccion, List parameters) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.fetchJwtToken(tokenSso, seccion, parameters)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
