/*
 * Submits confirmVisaPayment with a pending list, a ResponseZenroRen and five strings as an RxJava
 * stream. The stream subscribes on the inherited executor and observes on
 * config.mainThreadScheduler(), with its subscription registered through addSubscription.
 */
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
        // The constructor is package-private; ZenroRenPresenterFactory.create is the shown caller.
        super(executor, callbackRunner);
        service = repository;
    }

    /**
     * The seven values go to confirmVisaPayment by position. Five are Strings, so swapping a pair
     * such as tipoDocumento and numeroDocumento still compiles.
     */
    private Observable request(List listaPendientes, ResponseZenroRen responseZenroRen, String tipoDocumento, String numeroDocumento, String msisdn, String canal, String codigoServicio) {
        return service.confirmVisaPayment(listaPendientes, responseZenroRen
                , tipoDocumento, numeroDocumento, msisdn, canal, codigoServicio);
    }

    public void load(ErrorIgnoringSubscriber callback, List listaPendientes, ResponseZenroRen responseZenroRen, String tipoDocumento, String numeroDocumento, String msisdn, String canal, String codigoServicio) {
        Preconditions2.requireNotNullClass(callback);
        // Only callback goes through a precondition call; the list and response reach the service
        // unchanged. The Observable is built on the calling thread before subscribeOn applies.
        this.addSubscription((Disposable) this.request(listaPendientes, responseZenroRen, tipoDocumento, numeroDocumento, msisdn, canal, codigoServicio).subscribeOn(Schedulers.from(executor)).observeOn(config.mainThreadScheduler()).subscribeWith(callback));
    }
}
