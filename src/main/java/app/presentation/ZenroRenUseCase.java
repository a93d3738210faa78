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
import com.quadevio.domain.bean.ResponseZenroRen;

/**
 * Starts a card payment of receipts.
 */
public class ZenroRenUseCase extends BasePresenter {

    private final PaymentService repository;

    public ZenroRenUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer, String orderNumber, List receipts, ResponseZenroRen response) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.startPayment(orderNumber, receipts, response)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
