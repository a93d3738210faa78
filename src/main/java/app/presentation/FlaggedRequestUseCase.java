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
 * Sends the verification SMS.
 */
public class FlaggedRequestUseCase extends BasePresenter {

    private final PaymentService repository;

    public FlaggedRequestUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void subscribe(ErrorIgnoringSubscriber observer, String documentType, String documentNumber, String deliveryChannel, boolean implicitSignUp) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.sendVerificationSms(documentType, documentNumber, deliveryChannel, implicitSignUp)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
