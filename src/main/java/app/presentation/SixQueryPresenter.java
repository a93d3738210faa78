package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import threading.Executor2;
import threading.Scheduler;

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
    private o6.n_2 request(String mBankID,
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
        n6.b_2.b(callback);
        this.addSubscription((r6.b_2) this.request(mBankID, mLogin, mPassword, mDescriCarga, extraData, extraInfo).l(B6.a_2.a(executor)).h(callbackRunner.getScheduler()).m(callback));
    }
}
