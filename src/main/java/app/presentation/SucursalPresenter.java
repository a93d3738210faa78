package app.presentation;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import com.quadevio.domain.bean.Sucursal;
import threading.Executor2;
import threading.Scheduler;

public class SucursalPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ SucursalPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    private o6.n_2 request(Sucursal mSucursal) {
        return service.fetchBranchOffices(mSucursal);
    }

    /**
     * Each call starts a new branch request. The executor goes in first, then the callback
     * runner's scheduler, then the callback.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     Sucursal mSucursal) {
        n6.b_2.b(callback);

        this.addSubscription((r6.b_2) this.request(mSucursal).l(B6.a_2.a(executor)).h(callbackRunner.getScheduler()).m(callback));
    }
}
