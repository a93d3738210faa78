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
 * Updates the alias of a line.
 */
public class QuintQueryUseCase extends BasePresenter {

    private final PaymentService repository;

    public QuintQueryUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer, String customerId, String alias, String tipoProducto, String coId, String accionRealizada) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.editAlias(customerId, alias, tipoProducto, coId, accionRealizada)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
