package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class SixQueryPresenter extends BasePresenter {

    private final PaymentService service;

    public SixQueryPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * All six Strings go to submitTransfer by position. Reordering any of them still compiles but
     * sends the wrong field.
     */
    private Observable request(String mBankID,
                           String mLogin,
                           String mPassword,
                           String mDescriCarga,
                           String extraData,
                           String extraInfo) {
        return service.submitTransfer(mBankID, mLogin, mPassword, mDescriCarga, extraData, extraInfo);
    }

    /**
     * Each call adds another subscription. Nothing in this method cancels earlier ones.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     String mBankID,
                     String mLogin,
                     String mPassword,
                     String mDescriCarga,
                     String extraData,
                     String extraInfo) {
        Preconditions2.requireNotNullClass(callback);
        this.addSubscription((Disposable) this.request(mBankID, mLogin, mPassword, mDescriCarga, extraData, extraInfo).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
