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
 * Confirms a new user (also called Navigator2 and LoginUseCase).
 */
public class AuthUseCase extends BasePresenter {

    private final PaymentService repository;

    public AuthUseCase(Executor2 executor, Scheduler scheduler, PaymentService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void confirmUser(ErrorIgnoringSubscriber observer, String email, String tipoDocumento, String numeroDocumento, boolean envioPromociones, String contrasena) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.confirmUser(email, tipoDocumento, numeroDocumento, envioPromociones, contrasena)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
