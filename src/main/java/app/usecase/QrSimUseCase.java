package app.usecase;

import app.presentation.ErrorIgnoringSubscriber;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

import com.quadevio.domain.bean.Sucursal;

/**
 * Loads the eSIM QR code of a line.
 */
public class QrSimUseCase extends BasePresenter {

    private final BranchService repository;

    public QrSimUseCase(Executor2 executor, Scheduler scheduler, BranchService repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public void execute(ErrorIgnoringSubscriber observer, Sucursal line, String clientType, String language) {
        Preconditions2.requireNotNullClass(observer);
        addSubscription((Disposable) repository.fetchQrEsim(line, clientType, language)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(observer));
    }
}
