package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import com.quadevio.domain.bean.ResponseZenroRen;
import app.scheduling.Executor2;
import scheduling.Scheduler;

import java.util.List;

public class ZenroRenPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ ZenroRenPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * All seven values go to confirmVisaPayment in this same order. Several are Strings, so a swap
     * still compiles.
     */
    private Observable request(List mApps, ResponseZenroRen mData, String mCodTerminal, String mIdSession, String mIdComercio, String mIdUnico, String mIdLogin) {
        return service.confirmVisaPayment(mApps, mData
                , mCodTerminal, mIdSession, mIdComercio, mIdUnico, mIdLogin);
    }

    public void load(ErrorIgnoringSubscriber callback, List mApps, ResponseZenroRen mData, String mCodTerminal, String mIdSession, String mIdComercio, String mIdUnico, String mIdLogin) {
        Preconditions2.requireNotNullClass(callback);
        // The executor goes in before the callback runner's scheduler, and the callback comes
        // last. The result is passed to addSubscription.
        this.addSubscription((Disposable) this.request(mApps, mData, mCodTerminal, mIdSession, mIdComercio, mIdUnico, mIdLogin).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
