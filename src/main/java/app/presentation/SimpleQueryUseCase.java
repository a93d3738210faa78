package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Loads the document types.
 */
public class SimpleQueryUseCase extends BasePresenter {

    private final PaymentService repository;

    public SimpleQueryUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.fetchDocumentTypes()
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
