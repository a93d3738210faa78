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

public class NavigationPresenter extends BasePresenter {

    private final PaymentService service;

    public NavigationPresenter(
            Executor2 executor,
            Scheduler callbackRunner,
            PaymentService repository) {
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * The numeroDocumento and tipoDocumento strings are passed through as given. No parsing or formatting
     * happens here.
     */
    private Observable request(boolean getsPull,
                           String numeroDocumento,
                           String tipoDocumento,
                           String idDireccion,
                           Sucursal sucursal) {
        Preconditions2.requireNotNullClass(numeroDocumento);
        Preconditions2.requireNotNullClass(tipoDocumento);
        Preconditions2.requireNotNullClass(idDireccion);
        Preconditions2.requireNotNullClass(sucursal);
        // true maps to "PULL" and false maps to "NAV". This string becomes the first argument to
        // fetchServiceDetail.
        String accion = getsPull ? "PULL" : "NAV";
        return service.fetchServiceDetail(accion, numeroDocumento, tipoDocumento, idDireccion, sucursal);
    }

    /**
     * Each call adds a new subscription for the given sucursal.
     */
    public void load(ErrorIgnoringSubscriber callback,
                     boolean getsPull,
                     String numeroDocumento,
                     String tipoDocumento,
                     String idDireccion,
                     Sucursal sucursal) {
        Preconditions2.requireNotNullClass(callback);
        this.addSubscription((Disposable) this.request(getsPull, numeroDocumento, tipoDocumento, idDireccion, sucursal).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
