/*
 * Runs the service's fetchDataUsage call for one Sucursal as an RxJava stream, subscribed on the
 * inherited executor and observed on config.mainThreadScheduler(). The subscription is registered
 * via addSubscription.
 */
package app.presentation;

import di.internal.Preconditions2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import com.quadevio.domain.bean.Sucursal;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public class SucursalPresenter extends BasePresenter {

    private final PaymentService service;

    /* package */ SucursalPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        // The constructor is package-private, so SucursalPresenterFactory.create or other
        // app.presentation code must build instances.
        super(executor, callbackRunner);
        service = repository;
    }

    private Observable request(Sucursal mSucursal) {
        return service.fetchDataUsage(mSucursal);
    }

    public void load(ErrorIgnoringSubscriber callback,
                     Sucursal mSucursal) {
        // Only callback goes through a precondition call; mSucursal reaches fetchDataUsage as
        // given, null included.
        Preconditions2.requireNotNullClass(callback);

        this.addSubscription((Disposable) this.request(mSucursal).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
